/*
 * Sits between IronSource's rewarded video callbacks and the app's own RewardedVideoListener. Its
 * rewardedListener forwards every callback to the app's listener when one is set. On open, close
 * and click it also drives a per-show lifecycle adapter created through AdNetworkFactory. A global
 * IronSource impression listener keeps the latest ImpressionData, whose ad network names the
 * source when that adapter is built. Registration happens in the constructor and removal in
 * onDestroy, after which the external listener is dropped and callbacks stop being forwarded.
 */
package p.haeg.adapters;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.appharbr.sdk.engine.listeners.AHListener;
import com.appharbr.sdk.engine.mediators.ironsource.rewarded.IronsourceRewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.json.JSONObject;

public class IronSourceRewardedAdapter2 extends BaseBannerAdapter<IronsourceRewardedAd> {

    public RewardedVideoListener externalListener;
    /**
     * Starts as an empty ImpressionData so the open handler can query it before the first
     * impression arrives; each impression callback then replaces it.
     */
    public ImpressionData impressionData;

    public IronSourceRewardedAdapter2(@NonNull AdConfig2 adConfig, AHListener adListener, RewardedVideoListener rewardedVideoListener, IronsourceRewardedAd ad) {
        super(adConfig, adListener, ad, AdFormat.REWARDED);
        this.externalListener = rewardedVideoListener;
        this.impressionData = new ImpressionData(new JSONObject());
        // Both listener fields are instance initializers, which Java runs before the rest of this
        // constructor body, so impressionListener is already set when it is registered here.
        registerImpressionListener();
    }

    @Override
    public Object getRewardedListener() {
        return rewardedListener;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same instance that was added, so later impressions no longer overwrite
        // impressionData.
        IronSource.removeImpressionDataListener(impressionListener);
        externalListener = null;
    }

    public final ImpressionDataListener impressionListener = new ImpressionDataListener() {
        @Override
        public void onImpressionSuccess(ImpressionData impressionData) {
            IronSourceRewardedAdapter2.this.impressionData = impressionData;
        }
    };

    /**
     * Handed to IronSource in place of the app's listener; each callback checks externalListener
     * for null because onDestroy clears it.
     */
    public final RewardedVideoListener rewardedListener = new RewardedVideoListener() {

        @Override
        public void onRewardedVideoAvailabilityChanged(boolean canShow) {
            if (externalListener != null) {
                externalListener.onRewardedVideoAvailabilityChanged(canShow);
            }
        }

        @Override
        public void onRewardedVideoAdOpened() {
            // State from any earlier show is cleared before a new lifecycle adapter is built for
            // this one.
            clearState();

            Activity currentActivity = ActivityProvider.getCurrentActivity();
            // With no current activity, no lifecycle adapter is built and the open is only
            // forwarded to the app's listener.
            if (currentActivity == null) {
                if (externalListener != null) {
                    externalListener.onRewardedVideoAdOpened();
                }
                return;
            }

            // Prefer the network reported by the last impression, else IronSource itself
            String adSource = impressionData.getAdNetwork() != null ? impressionData.getAdNetwork() : AdSdk.IRONSOURCE.getName();
            // A new lifecycle adapter replaces the previous one on each open, and adRef.get() must
            // still return the ad here because its placement id is read. The factory result may be
            // null, in which case the display, close and click hooks are all skipped.
            adLifecycle = AdNetworkFactory.createRewardedAdapter(AdSdk.IRONSOURCE, adRef.get().getPlacementId(), false, adSource, new AdAdapterContext(
                    context,
                    createAdMetadata(adRef.get(), null, null),
                    currentActivity,
                    eventCallback,
                    adListener,null,null, null
            ));

            if (adLifecycle != null) {
               adLifecycle.onAdDisplayed(currentActivity);
            }
            if (externalListener != null) {
                externalListener.onRewardedVideoAdOpened();
            }

        }

        @Override
        public void onRewardedVideoAdClosed() {
            // Closes and clicks reach the lifecycle adapter from the most recent open before the
            // app's listener hears of them.
            if (adLifecycle != null) {
                adLifecycle.onAdClosed();
            }
            if (externalListener != null) {
                externalListener.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onRewardedVideoAdStarted() {
            if (externalListener != null) {
                externalListener.onRewardedVideoAdStarted();
            }
        }

        @Override
        public void onRewardedVideoAdEnded() {
            if (externalListener != null) {
                externalListener.onRewardedVideoAdEnded();
            }
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            if (externalListener != null) {
                externalListener.onRewardedVideoAdRewarded(placement);
            }
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
            if (externalListener != null) {
                externalListener.onRewardedVideoAdShowFailed(ironSourceError);
            }
        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {
            if (adLifecycle != null) {
                adLifecycle.onAdClicked();
            }
            if (externalListener != null) {
                externalListener.onRewardedVideoAdClicked(placement);
            }
        }
    };

    @Override
    public Object getListener() {
        // Returns the wrapping listener rather than externalListener, so IronSource callbacks pass
        // through the lifecycle handling first.
        return getRewardedListener();
    }

    @Override
    public void registerImpressionListener() {
        super.registerImpressionListener();
        IronSource.addImpressionDataListener(impressionListener);
    }

    @NonNull
    public AdMetadata createAdMetadata(IronsourceRewardedAd adRef, String adUnitId, Object additionalField) {
        // Only the ad and its placement id are used, and the network is fixed to IronSource.
        return new AdMetadata(AdSdk.IRONSOURCE, adRef, adRef.getPlacementId());
    }
}
