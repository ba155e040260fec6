/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.mopub.nativeads.garlavel.AdBaseItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds placed native ads to their views and remembers which view shows which ad, so a view can be
 * cleared when it is recycled and an ad's view dropped when the ad is removed.
 */
public class NativeAdViewBinder {

    private final Map<AdBaseItem, View> viewsByAd = new HashMap<>();

    @Nullable
    private Lifecycle lifecycle;

    public void setLifecycle(@Nullable Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Nullable
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void bindAdView(@NonNull AdBaseItem adItem, @NonNull View adView) {
        // A view shows one ad at a time: an ad bound to it before is forgotten.
        viewsByAd.values().remove(adView);
        viewsByAd.put(adItem, adView);
    }

    public void clearNativeAdView(@Nullable ViewGroup adContainer) {
        if (adContainer == null) {
            return;
        }
        for (int i = 0; i < adContainer.getChildCount(); i++) {
            viewsByAd.values().remove(adContainer.getChildAt(i));
        }
        viewsByAd.values().remove(adContainer);
    }

    public void removeViewByAd(@NonNull AdBaseItem adItem) {
        viewsByAd.remove(adItem);
    }
}
