/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. No ad is ever loaded by it. */
package com.mopub.nativeads;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mopub.nativeads.events.NativeAdEventsListener;
import com.mopub.nativeads.garlavel.AdBaseItem;
import com.mopub.nativeads.garlavel.NativeAdPositioningListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads native ads of one ad unit into a cache that streams take them from. Without the fork's
 * loader behind it, every load ends without fill and the cache stays empty.
 */
public class NativeAdMoPubRepository {
    @NonNull
    private final String adUnitId;
    @NonNull
    private final KeywordsLoader keywordsLoader;
    @NonNull
    private final AdRendererRegistry adRendererRegistry;
    @Nullable
    private final Map<String, Boolean> testModeExtras;
    private final int cacheSize;
    private final List<NativeAdModel> cachedAds = new ArrayList<>();
    private final Set<NativeAdEventsListener> eventsListeners = new LinkedHashSet<>();
    @Nullable
    private NativeAdPositioningListener positioningListener;
    private boolean loading;

    public NativeAdMoPubRepository(@NonNull String adUnitId, @NonNull Activity activity, @NonNull KeywordsLoader keywordsLoader,
                                   @NonNull AdRendererRegistry adRendererRegistry, @Nullable Map<String, Boolean> testModeExtras, int cacheSize) {
        this.adUnitId = adUnitId;
        this.keywordsLoader = keywordsLoader;
        this.adRendererRegistry = adRendererRegistry;
        this.testModeExtras = testModeExtras;
        this.cacheSize = cacheSize;
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    /** How many ads the cache holds at most. */
    public int getCacheSize() {
        return cacheSize;
    }

    @NonNull
    public KeywordsLoader getKeywordsLoader() {
        return keywordsLoader;
    }

    public int getCountOfAdTypes() {
        return adRendererRegistry.getAdRendererCount();
    }

    public void addEventsListener(@NonNull NativeAdEventsListener listener) {
        eventsListeners.add(listener);
    }

    public void removeEventsListener(@NonNull NativeAdEventsListener listener) {
        eventsListeners.remove(listener);
    }

    public void setPositioningListener(@Nullable NativeAdPositioningListener listener) {
        positioningListener = listener;
        if (listener != null) {
            listener.onPositionsLoaded(Collections.emptyList(), 0);
        }
    }

    /** Starts filling the cache: the keywords are asked for, then the request ends without fill. */
    public void startLoading() {
        if (loading || adUnitId.isEmpty()) {
            return;
        }
        loading = true;
        for (NativeAdEventsListener listener : new ArrayList<>(eventsListeners)) {
            listener.onNativeAdRequested();
        }
        keywordsLoader.loadKeywords((keywords, localExtras) -> {
            loading = false;
            for (NativeAdEventsListener listener : new ArrayList<>(eventsListeners)) {
                listener.onNativeAdFailed(new com.mopub.nativeads.garlavel.NativeErrorInfo(NativeErrorCode.NETWORK_NO_FILL));
            }
        }, adUnitId);
    }

    public void stopLoading() {
        keywordsLoader.cancelLoading();
        loading = false;
    }

    /** Takes up to count ads out of the cache. */
    @NonNull
    public List<NativeAdModel> getAds(int count) {
        List<NativeAdModel> ads = new ArrayList<>();
        while (ads.size() < count && !cachedAds.isEmpty()) {
            ads.add(cachedAds.remove(0));
        }
        return ads;
    }

    public void removeAd(@NonNull AdBaseItem ad) {
        cachedAds.remove(ad);
    }

    public void clear() {
        stopLoading();
        cachedAds.clear();
        for (NativeAdEventsListener listener : new ArrayList<>(eventsListeners)) {
            listener.onNativeAdCleared();
        }
    }
}
