package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;

import org.json.JSONObject;

/**
 * AppLovin interstitial settings, read from the "interstitial" key: the player views ("player")
 * and the WebView's JSON ("wv").
 */
public class ApplovinInterstitialConfig extends BaseConfig {
    public RefGenericConfigAdNetworksDetails playerConfig;
    public RefGenericConfigAdNetworksDetails webViewConfig;

    public ApplovinInterstitialConfig(JSONObject jsonObject) {
        super(jsonObject, "interstitial");
        parse();
    }

    @Override
    public void parse() {
        super.parse();
        playerConfig = parseDetails("player", RefGenericConfigAdNetworksDetails.class);
        webViewConfig = parseDetails("wv", RefGenericConfigAdNetworksDetails.class);
    }

    /**
     * The ads of this network come as JSON only, so every format gets the same player config.
     */
    @NonNull
    public RefGenericConfigAdNetworksDetails getPlayerConfig(ResponseFormat format) {
        return playerConfig;
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getWebViewConfig() {
        return webViewConfig;
    }
}
