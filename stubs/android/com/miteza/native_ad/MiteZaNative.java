/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.common.models.AdData;

import javax.inject.Provider;

import adwaterfall.Waterfall;
import ads.AdErrorInfo;
import coroutines.CoroutineDispatchers;
import nativeads.NativeErrorCode;
import prebid.PixalatePrebidController;

/** Loads native ads through a waterfall; every network answers "no fill". */
public class MiteZaNative {

    public interface MiteZaNativeNetworkListener {
        void onAdLoaded(@NonNull NativeAd nativeAd);

        void onAdError(@NonNull AdErrorInfo errorInfo);

        void onAdErrorWithData(@NonNull AdErrorInfo errorInfo, @NonNull AdData adData);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MiteZaNativeNetworkListener listener;
    private final String adUnit;
    private Waterfall waterfall;
    private int position = 0;
    private boolean destroyed = false;

    public MiteZaNative(@NonNull Context context, @NonNull AdRendererRegistry adRendererRegistry, @NonNull MiteZaNativeNetworkListener listener,
                        String adUnit, @NonNull Provider<PixalatePrebidController> pixalatePrebidController,
                        @NonNull CoroutineDispatchers coroutineDispatchers) {
        this.listener = listener;
        this.adUnit = adUnit;
    }

    public void loadAds(@NonNull Waterfall waterfall) {
        this.waterfall = waterfall;
        this.position = 0;
        loadNext();
    }

    /**
     * Tries the next entry of the waterfall; each entry fails with its data, and the end of the
     * waterfall fails the load.
     */
    public void loadNext() {
        handler.post(() -> {
            if (destroyed || waterfall == null) {
                return;
            }
            if (position < waterfall.getEntries().size()) {
                AdData entry = waterfall.getEntries().get(position++).getAdData();
                listener.onAdErrorWithData(new AdErrorInfo(NativeErrorCode.NETWORK_NO_FILL, "No fill from " + entry.getAdapterName()), entry);
            } else {
                listener.onAdError(new AdErrorInfo(NativeErrorCode.NETWORK_NO_FILL, "No fill for " + adUnit));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
