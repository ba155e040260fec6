/*
 * Wraps an IronSource interstitial so its callbacks reach both the tracking code and the app's own
 * listener. The wrapper returned by getAdListener forwards every event to externalListener when
 * one was given. When the ad opens, the wrapper builds a tracking adapter chosen by the ad network
 * of the latest impression report, and later close and click events go to that adapter. Impression
 * reports arrive through a listener that onStart registers and onStop removes; the constructor
 * calls onStart itself.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.appharbr.sdk.engine.listeners.AHListener;
import com.appharbr.sdk.engine.mediators.ironsource.interstitial.IronsourceInterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.json.JSONObject;

public class IronSourceInterstitialAdapter2 extends BaseBannerAdapter<IronsourceInterstitialAd> {

    public final InterstitialListener externalListener;
    /**
     * Holds the latest impression report and is replaced by each new one.
     */
    public ImpressionData lastImpression;

    @NonNull
    public AdMetadata createAdMetadata(IronsourceInterstitialAd object, String from, Object shared) {
        return new AdMetadata(AdSdk.IRONSOURCE, object, object.getPlacementId());
    }

    public IronSourceInterstitialAdapter2(@NonNull AdConfig2 adConfig, AHListener ahListener, InterstitialListener interstitialListener, @NonNull IronsourceInterstitialAd interstitialAd) {
        super(adConfig, ahListener, interstitialAd, AdFormat.INTERSTITIAL);
        this.externalListener = interstitialListener;
        onStart();
        // Gives onInterstitialAdOpened something to read before the first report arrives; the null
        // check there covers a report without a network name.
        lastImpression = new ImpressionData(new JSONObject());
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @NonNull
    @Override
    public Object getAdListener() {
        // Returns the wrapper rather than externalListener, so whoever installs it gets both
        // tracking and forwarding.
        return interstitialListener;
    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists when the
     * constructor calls onStart.
     */
    public final ImpressionDataListener impressionListener = new ImpressionDataListener() {
        @Override
        public void onImpressionSuccess(ImpressionData impressionData) {
            lastImpression = impressionData;
        }
    };

    public final InterstitialListener interstitialListener = new InterstitialListener() {
        @Override
        public void onInterstitialAdReady() {
            if (externalListener != null) {
                externalListener.onInterstitialAdReady();
            }
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            if (externalListener != null) {
                externalListener.onInterstitialAdLoadFailed(ironSourceError);
            }
        }

        @Override
        public void onInterstitialAdOpened() {
            // Runs before the tracking adapter for this showing is created.
            loadAd();

            // The ad network reported by the last impression decides which adapter tracks this ad
            currentAd = AdNetworkFactory.createInterstitialAdapter(AdSdk.IRONSOURCE, adReference.get().getPlacementId(), false,
                    lastImpression.getAdNetwork() != null ? lastImpression.getAdNetwork() : AdSdk.IRONSOURCE.getName(),
                    new AdAdapterContext(adConfig, createAdMetadata(adReference.get(), null, null), adReference.get(), adEventHandler, ahListener, null, null, null));

            // When the factory gives no adapter, display, close and click tracking are skipped and
            // only the external listener is told.
            if (currentAd != null) {
                currentAd.onAdDisplayed(adReference.get());
            }

            if (externalListener != null) {
                externalListener.onInterstitialAdOpened();
            }
        }

        @Override
        public void onInterstitialAdClosed() {
            // The adapter from the latest open is told before the app listener.
            if (currentAd != null) {
                currentAd.onAdClosed();
            }
            if (externalListener != null) {
                externalListener.onInterstitialAdClosed();
            }
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
            if (externalListener != null) {
                externalListener.onInterstitialAdShowSucceeded();
            }
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
            if (externalListener != null) {
                externalListener.onInterstitialAdShowFailed(ironSourceError);
            }
        }

        @Override
        public void onInterstitialAdClicked() {
            if (currentAd != null) {
                currentAd.onAdClicked();
            }
            if (externalListener != null) {
                externalListener.onInterstitialAdClicked();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the removal in onStop. Without this registration, lastImpression would stay
        // the empty placeholder and each open would fall back to the IronSource name.
        IronSource.addImpressionDataListener(this.impressionListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        IronSource.removeImpressionDataListener(this.impressionListener);
    }
}
