/*
 * Adapts a Chartboost interstitial VAST ad. The constructor sets up the base adapter with an
 * interstitial config naming Chartboost's impression activity, looks up the registered Chartboost
 * interstitial adapter for its VAST settings, and then initializes the ad. The load and display
 * callbacks each enqueue an AdEventRequest tagged with the triggering event. Display also
 * dispatches events and points the wrapper at the showing activity.
 */
package p.haeg.adapters;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

public class ChartboostInterstitialVastAd extends AdAdapter {

    public ChartboostVastAdapter vastAdapter;

    public ChartboostInterstitialVastAd(@NonNull AdAdapterContext adapterContext) {
        super(adapterContext,
                new MintegralAdConfig(adapterContext.getContext(), adapterContext.getPlacementId(), AdSdk.CHARTBOOST, AdFormat.INTERSTITIAL, "com.chartboost.sdk.view.CBImpressionActivity", null));
        // Runs before initAd so that vastAdapter is already set when any callback reaches
        // trackEvent, which reads its VAST config.
        initVastAd();
        initAd(adapterContext.getAdListener(), adapterContext.getAdMetadata(), null);
    }

    @Override
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        // The wrapper shares the Chartboost session kept in the adapter context.
        this.adWrapper = new ChartboostAdWrapper(adapterRef, adMetadata, AdEventListener.INTERSTITIAL_VAST, (ChartboostSession) getAdapterContext().getSession());
    }

    public final void initVastAd() {
        vastAdapter = (ChartboostVastAdapter) AdSdkRegistry.getInstance().getAdapter(AdSdk.CHARTBOOST, AdFormat.INTERSTITIAL);
    }

    @Override
    public void onAdDisplayed(Object ad) {
        getEventHub().getCallback().dispatch(AdEvent.onAdDisplayed, ad);
        // When the displayed object is not itself an Activity, the current activity is used
        // instead, and that same value goes to the event, the wrapper and tracking.
        Activity activity = ad instanceof Activity ? (Activity) ad : ActivityProvider.getCurrentActivity();
        getEventHub().getCallback().dispatch(AdEvent.onAdActivityDisplayed, (activity));
        adWrapper.setHostObject(activity);
        trackEvent(activity, "onAdDisplayed");
    }

    @Override
    public void onAdLoaded(Object ad) {
        super.onAdLoaded(ad);
        trackEvent(ad, "onAdLoaded");
    }

    public final void trackEvent(Object ad, String triggerEvent) {
        // getVastMD() is unboxed with intValue, so it must not be null when an event is tracked.
        AdEventRequest adEvent = new AdEventRequest(getAdapterContext().getPlacementId(), AdDataKeys.CHARTBOOST_INTERSTITIAL_VAST_WEBVIEW, ad, vastAdapter.getVastConfig().getVastMD().intValue(), reportCallback, ChartboostInterstitialVastAd.class, triggerEvent);
        AdTaskDispatcher.getInstance().enqueue(adEvent);
    }
}
