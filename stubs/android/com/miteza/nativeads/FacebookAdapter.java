/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. No ad is ever filled. */
package com.miteza.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.miteza.native_ad.CustomEventNative;

import java.util.Map;

import nativeads.CustomEventNativeListener;
import nativeads.NativeErrorCode;

/** Meta Audience Network native ads for the SDK's waterfall. */
public class FacebookAdapter extends CustomEventNative {
    @Override
    public void loadNativeAd(@NonNull Context context, @NonNull CustomEventNativeListener customEventNativeListener,
                             @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras);
        notifyLoadFailed(NativeErrorCode.NETWORK_NO_FILL);
    }
}
