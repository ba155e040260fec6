/*
 * Abstract base for broadcast receivers, with a static helper that sends an action tagged with a
 * long identifier through a local broadcaster.
 */
package com.miteza.native_ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import broadcast.LocalBroadcaster;
import preconditions.Preconditions;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {


  public static void send(@NonNull final Context context,
                          final long broadcastIdentifier,
                          @NonNull final String action) {
    Preconditions.checkNotNull(context, "context cannot be null");
    Preconditions.checkNotNull(action, "action cannot be null");


    final Intent intent = new Intent(action);
    intent.putExtra("broadcastIdentifier", broadcastIdentifier);
    // Passes the application context, not the caller's, to obtain the broadcaster instance.
    LocalBroadcaster.getInstance(context.getApplicationContext()).sendBroadcast(intent);
  }



}
