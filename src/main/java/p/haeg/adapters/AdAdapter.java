package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.adapter.VerificationStatus;
import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.AdStateResult;
import com.appharbr.sdk.engine.listeners.AHListener;

/**
 * Follows one ad of a network through its lifecycle. The ad's data is kept by adWrapper, which
 * initAdapter builds (a subclass builds its network's wrapper); the lifecycle calls are passed to
 * it and published on the event hub. Nothing is verified here, so the ad is never held back.
 */
public abstract class AdAdapter implements AdLifecycle {
    public final AdAdapterContext adapterContext;
    public final MintegralAdConfig adConfig;
    public final AdEventHub eventHub = new AdEventHub();
    public final ReportCallback reportCallback = report -> Logger.log("Reported " + report.eventName + " of " + report.network, true);
    public AdBase adWrapper;
    public AHListener adListener;

    public AdAdapter(@NonNull AdAdapterContext adapterContext, @NonNull MintegralAdConfig adConfig) {
        this.adapterContext = adapterContext;
        this.adConfig = adConfig;
    }

    /**
     * Builds the wrapper of the context's ad.
     */
    public void initAd(AHListener listener, AdMetadata metadata, Object extra) {
        this.adListener = listener;
        initAdapter(adapterContext.getAdObject(), metadata != null ? metadata : adapterContext.getAdMetadata());
    }

    /**
     * Builds adWrapper; without a network-specific wrapper the ad is described by its metadata.
     */
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        adWrapper = new AdMetadataWrapper(adapterRef, adMetadata, adConfig.sdk, adConfig.format, AdDataKeys.UNCACHEABLE);
    }

    @NonNull
    public AdEventHub getEventHub() {
        return eventHub;
    }

    @NonNull
    public AdAdapterContext getAdapterContext() {
        return adapterContext;
    }

    @NonNull
    public MintegralAdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * For banners the ad is its view.
     */
    public void attachView(Object view) {
        if (adWrapper != null) {
            adWrapper.updateAdObject(view);
            adWrapper.registerView(view);
        }
    }

    @Override
    public void release() {
        if (adWrapper != null) {
            adWrapper.release();
        }
        if (adConfig.getRequest() != null) {
            adConfig.getRequest().clear();
        }
    }

    @Override
    public void onAdLoaded(Object adObject) {
        if (adWrapper != null) {
            adWrapper.onAdLoaded(adObject);
        }
    }

    @Override
    public void onAdClicked() {
        adapterContext.getTracker().setEventName("onAdClicked");
    }

    /**
     * Publishes the display (and, when the ad is the network's ad activity, the activity), shows
     * the wrapper and reads the player data.
     */
    @Override
    public void onAdDisplayed(Object adObject) {
        eventHub.publish(AdEvent.onAdDisplayed, adObject);
        if (adConfig.isAdActivity(adObject)) {
            eventHub.publish(AdEvent.onAdActivityDisplayed, adObject);
        }
        if (adWrapper != null) {
            adWrapper.show();
        }
        if (adConfig.getRequest() != null && adObject != null) {
            adConfig.getRequest().extract(adObject);
            eventHub.publish(AdEvent.AdPlayerDataReady, adObject);
        }
    }

    @Override
    public void onAdImpression() {
        adapterContext.getTracker().setEventName("onAdImpression");
        if (adWrapper != null) {
            adWrapper.onAdShown();
        }
    }

    @Override
    public AdStateResult getAdStateResult() {
        return AdStateResult.UNKNOWN;
    }

    @Override
    public AdSdk getAdSdk() {
        return adConfig.sdk;
    }

    @Override
    public void onAdRendered() {
        if (adWrapper != null) {
            adWrapper.onShow();
        }
    }

    @Override
    public VerificationStatus getVerificationStatus() {
        return VerificationStatus.DO_NOT_WAIT;
    }

    @Override
    public void onAdClosed() {
        if (adWrapper != null) {
            adWrapper.onHide();
        }
    }

    @Override
    public void onStop() {
        if (adWrapper != null) {
            adWrapper.stop();
        }
    }
}
