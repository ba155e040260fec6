/*
 * Wraps a Vungle rewarded ad so play callbacks reach both tracking and the app's own callback.
 * getAdListener hands out playCallback. When play starts, it builds a new VungleRewardedAdapter
 * with fresh metadata and marks it displayed. Later end and click events go to that adapter before
 * they are forwarded. Every event is passed on to externalCallback when one was supplied.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.appharbr.sdk.engine.listeners.AHListener;
import com.appharbr.sdk.engine.mediators.vungle.rewarded.VungleRewardedAd;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleRewardedAdapter2 extends BaseBannerAdapter<VungleRewardedAd> {

    public final PlayAdCallback externalCallback;
    public final PlayAdCallback playCallback = new PlayAdCallback() {
        @Override
        public void onAdStart(String placementReferenceId) {
            // Each start replaces any earlier tracking adapter. Its metadata has a null mediation
            // name because createAdMetadata receives null.
            currentAd = new VungleRewardedAdapter(new AdAdapterContext(adConfig, createAdMetadata(adReference.get(), null, null), adReference, adEventHandler, ahListener, null, null, null));
            // Display is reported to tracking before the app callback runs.
            currentAd.onAdDisplayed(null);
            if (externalCallback != null) {
                externalCallback.onAdStart(placementReferenceId);
            }
        }

        @Override
        public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
            // The three-argument end both closes and stops the tracking adapter; the one-argument
            // form only closes it.
            if (currentAd != null) {
                currentAd.onAdClosed();
                currentAd.onStop();
            }
            if (externalCallback != null) {
                externalCallback.onAdEnd(placementReferenceId, completed, isCTAClicked);
            }
        }

        @Override
        public void onAdEnd(String placementReferenceId) {
            if (currentAd != null) {
                currentAd.onAdClosed();
            }
            if (externalCallback != null) {
                externalCallback.onAdEnd(placementReferenceId);
            }
        }

        public void creativeId(String s) {

        }

        @Override
        public void onAdClick(String placementReferenceId) {
            // Clicks before any start find no adapter and are only forwarded.
            if (currentAd != null) {
                currentAd.onAdClicked();
            }
            if (externalCallback != null) {
                externalCallback.onAdClick(placementReferenceId);
            }
        }

        @Override
        public void onAdViewed(String placementReferenceId) {
            if (externalCallback != null) {
                externalCallback.onAdViewed(placementReferenceId);
            }
        }

        @Override
        public void onAdLeftApplication(String placementReferenceId) {
            if (externalCallback != null) {
                externalCallback.onAdLeftApplication(placementReferenceId);
            }
        }

        @Override
        public void onAdRewarded(String placementReferenceId) {
            if (externalCallback != null) {
                externalCallback.onAdRewarded(placementReferenceId);
            }
        }

        @Override
        public void onError(String placementReferenceId, VungleException e) {
            if (externalCallback != null) {
                externalCallback.onError(placementReferenceId, e);
            }
        }

    };

    @NonNull
    public AdMetadata createAdMetadata(VungleRewardedAd object, String from, Object shared) {
        // The placement reference id becomes the ad unit id and from becomes the mediation name;
        // shared is not read.
        AdMetadata ad = new AdMetadata(AdSdk.VUNGLE, object, object.getPlacementReferenceId());
        ad.setMediationName(from);
        return ad;
    }

    @NonNull
    @Override
    public Object getAdListener() {
        return playCallback;
    }

    public VungleRewardedAdapter2(@NonNull AdConfig2 adConfig, AHListener ahListener, PlayAdCallback playCallback, @NonNull VungleRewardedAd vungleRewardedAd) {

        super(adConfig, ahListener, vungleRewardedAd, AdFormat.REWARDED);
        this.externalCallback = playCallback;
        // onStart is called during construction, while onResume and onDestroy do nothing here.
        onStart();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

}
