/*
 * Holds a self-mediated ad weakly together with its format and session config, and records in
 * adTracker which network and unit served it. startTracking and verifyAd both go through track,
 * which overwrites the tracker fields on every call, so the tracker shows only the latest event.
 * adLifecycle is not assigned here; release frees whatever lifecycle is set and then drops the ad
 * reference.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.adapter.AdQualityListener;
import com.appharbr.sdk.adapter.VerificationStatus;
import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Base of the ads the app mediates itself: it is told which network an ad came from, tracks that
 * in adTracker and builds the ad's lifecycle adapter.
 */
public abstract class BaseDirectMediationAd<T> {
    /**
     * Weak so this object does not keep the ad alive; release clears it.
     */
    public final WeakReference<Object> adObject;
    public final AdFormat formatInfo;
    public final AdConfig2 config;
    public final AdReportData adTracker = new AdReportData("", null);
    public AdLifecycle adLifecycle;
    public AdQualityListener qualityListener;

    public BaseDirectMediationAd(Object adObject, @NonNull AdFormat formatInfo, @NonNull AdConfig2 config) {
        this.adObject = new WeakReference<>(adObject);
        this.formatInfo = formatInfo;
        this.config = config;
    }

    /**
     * Keeps the quality listener; of the other arguments only the network and unit id reach the
     * tracker.
     */
    public void startTracking(@NonNull Object requestObject, String adFormat, @NonNull AdSdk targetingAdNetwork, String adNetworkUnitId,
                              String customParamKey, String mediationName, String fallbackImpressionNetwork,
                              Map<String, Object> requestInfoData, AdQualityListener listener) {
        this.qualityListener = listener;
        track(targetingAdNetwork, adNetworkUnitId, "startTracking");
    }

    /**
     * Records the ad's network; the base never holds the ad back.
     */
    public VerificationStatus verifyAd(@NonNull Object requestObject, String adFormat, @NonNull AdSdk targetingAdNetwork, String adNetworkUnitId,
                                       String customParamKey, String mediationName, String fallbackImpressionNetwork,
                                       Map<String, Object> requestInfoData, AdVerificationListener verificationListener) {
        track(targetingAdNetwork, adNetworkUnitId, "verifyAd");
        return VerificationStatus.DO_NOT_WAIT;
    }

    /**
     * For example, startTracking with unit "u1" and then verifyAd with "u2" leaves adId "u2" and
     * eventName "verifyAd".
     */
    private void track(AdSdk network, String unitId, String event) {
        adTracker.setNetwork(network);
        adTracker.setFormat(formatInfo);
        adTracker.setAdId(unitId);
        adTracker.setEventName(event);
    }

    /**
     * A second call finds adLifecycle null and only clears the reference again.
     */
    public void release() {
        if (adLifecycle != null) {
            adLifecycle.release();
            adLifecycle = null;
        }
        adObject.clear();
    }
}
