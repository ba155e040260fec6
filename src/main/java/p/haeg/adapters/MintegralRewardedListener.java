/*
 * Holds a Mintegral reward player object with its metadata under the WebView JSON data key, and
 * keeps the rewarded settings so the player's search depth can be read.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Data of a Mintegral rewarded video, read from its player's WebView.
 */
public class MintegralRewardedListener extends AdMetadataWrapper {
    public final MintegralRewardedAdapter config;

    public MintegralRewardedListener(Object rewardPlayer, @NonNull AdMetadata metadata, MintegralRewardedAdapter config) {
        super(rewardPlayer, metadata, AdSdk.MINTEGRAL, AdFormat.REWARDED, AdDataKeys.MINTEGRAL_REWARDED_JSON_WEBVIEW);
        this.config = config;
    }

    @Override
    public AdEventListener getListener() {
        // Reports events through the rewarded VAST listener.
        return AdEventListener.REWARDED_AD_VAST;
    }
}
