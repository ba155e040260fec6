/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served by
 * the package registry. Only the members the app calls; no account can sign in through it.
 */
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UserInfo {
    @NonNull
    String getUid();

    @NonNull
    String getProviderId();

    @Nullable
    String getDisplayName();

    @Nullable
    String getEmail();

    @Nullable
    Uri getPhotoUrl();
}
