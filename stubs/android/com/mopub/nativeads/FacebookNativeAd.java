/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

/** The custom event of Facebook Audience Network native ads. Its network is not here, so a load never brings an ad. */
public class FacebookNativeAd extends CustomEventNative {

    @Override
    protected void loadNativeAd(@NonNull Context context, @NonNull CustomEventNativeListener listener,
            @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        listener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
    }
}
