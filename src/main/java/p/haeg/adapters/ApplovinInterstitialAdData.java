/*
 * Wraps an AppLovin interstitial ad object with its metadata, reading its data under the WebView
 * JSON key. It also keeps the ad type and the AppLovin handler given by the caller.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Data of an AppLovin interstitial, read from its WebView's JSON.
 */
public class ApplovinInterstitialAdData extends AdMetadataWrapper {
    public final AdEventListener adType;
    public final ApplovinAdHandler adHandler;

    public ApplovinInterstitialAdData(Object adObject, @NonNull AdMetadata metadata, AdEventListener adType, ApplovinAdHandler adHandler) {
        super(adObject, metadata, AdSdk.APPLOVIN, AdFormat.INTERSTITIAL, AdDataKeys.APPLOVIN_INTERSTITIAL_JSON_WEBVIEW);
        this.adType = adType;
        this.adHandler = adHandler;
    }

    /**
     * The listener reported is the adType given at construction.
     */
    @Override
    public AdEventListener getListener() {
        return adType;
    }
}
