package internal;

import androidx.annotation.NonNull;

import com.rentatia.sdk.configuration.GESdkConfiguration;
import com.rentatia.sdk.engine.AdSdk;
import com.rentatia.sdk.engine.AdStateResult;
import com.rentatia.sdk.engine.RentaTia;

/**
 * The state of the watched full-screen ads. Their quality is not judged here, so it stays UNKNOWN.
 */
public class AdStateTracker {
    private volatile AdStateResult interstitialState = AdStateResult.UNKNOWN;
    private volatile AdStateResult rewardedState = AdStateResult.UNKNOWN;

    @NonNull
    public AdStateResult getInterstitialState() {
        return interstitialState;
    }

    @NonNull
    public AdStateResult getRewardedState() {
        return rewardedState;
    }

    public void clearInterstitial() {
        interstitialState = AdStateResult.UNKNOWN;
    }

    public void clearRewarded() {
        rewardedState = AdStateResult.UNKNOWN;
    }

    /**
     * Whether ads of the network can be watched: the network must be named and, when the SDK was
     * configured with networks to monitor, be one of them.
     */
    static boolean isMonitored(AdSdk adSdk) {
        if (adSdk == null || adSdk == AdSdk.NONE) {
            return false;
        }
        GESdkConfiguration configuration = RentaTia.getGeSdkConfiguration();
        if (configuration == null || configuration.getAdNetworksToMonitor().length == 0) {
            return true;
        }
        for (AdSdk monitored : configuration.getAdNetworksToMonitor()) {
            if (monitored == adSdk) {
                return true;
            }
        }
        return configuration.getSpecificAdNetworks().containsKey(adSdk);
    }
}
