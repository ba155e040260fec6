package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.adformat.AdFormat;
import com.appharbr.sdk.engine.listeners.AHListener;

import java.lang.ref.WeakReference;

/**
 * Base of the wrappers that sit between a network's ad object and the app's listener: they pass
 * every event on and build a lifecycle adapter for the ad that is shown. The session config, the
 * weak ad reference and the tracking report data are reachable under the names the subclasses
 * use (adConfig/context/sessionConfig, adReference/adRef/bannerViewRef,
 * adEventHandler/eventCallback, ahListener/adListener).
 */
public abstract class BaseBannerAdapter<T> {
    public final AdConfig2 adConfig;
    public final AdConfig2 context;
    public final AdConfig2 sessionConfig;
    public final WeakReference<T> adReference;
    public final WeakReference<T> adRef;
    public final WeakReference<T> bannerViewRef;
    public final AdReportData adEventHandler;
    public final AdReportData eventCallback;
    public final AHListener ahListener;
    public final AHListener adListener;
    public final AdFormat format;
    public AdLifecycle currentAd;
    public AdLifecycle adLifecycle;
    public BannerNetworkAdapter adapter;

    public BaseBannerAdapter(@NonNull AdConfig2 adConfig, AHListener ahListener, T ad, @NonNull AdFormat format) {
        this.adConfig = adConfig;
        this.context = adConfig;
        this.sessionConfig = adConfig;
        this.adReference = new WeakReference<>(ad);
        this.adRef = adReference;
        this.bannerViewRef = adReference;
        this.adEventHandler = new AdReportData("", null);
        this.eventCallback = adEventHandler;
        this.ahListener = ahListener;
        this.adListener = ahListener;
        this.format = format;
    }

    /**
     * Finds the app's listener, then puts this wrapper's listener on the ad.
     */
    public void init() {
        createProxyListener();
        attachListener();
    }

    public void createProxyListener() {
    }

    public void attachListener() {
    }

    /**
     * Hook run when the ad has loaded, before its lifecycle adapter is built.
     */
    public void attachProxyListener() {
    }

    public void registerImpressionListener() {
    }

    public Object createAdObject() {
        return adReference.get();
    }

    /**
     * The listener this wrapper hands to the network.
     */
    public Object getAdListener() {
        return getListener();
    }

    public Object getListener() {
        return getRewardedListener();
    }

    public Object getRewardedListener() {
        return null;
    }

    /**
     * Releases the lifecycle of the ad shown before, so the next one starts fresh.
     */
    public void loadAd() {
        if (currentAd != null) {
            currentAd.release();
            currentAd = null;
        }
    }

    public void clearState() {
        if (adLifecycle != null) {
            adLifecycle.release();
            adLifecycle = null;
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        release();
    }

    public void release() {
        onStop();
        loadAd();
        clearState();
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        adReference.clear();
    }
}
