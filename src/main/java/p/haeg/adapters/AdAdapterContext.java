package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.listeners.AHListener;

/**
 * Everything an adapter is built with: the session config, the ad's metadata, the ad object, the
 * report data that tracks the ad, and the listeners. Callers reach the same values under several
 * names: the config is also the event listener, context and ad module; the metadata is also the
 * placement id and mediation sdk.
 */
public class AdAdapterContext {
    public final AdConfig2 config;
    public final AdMetadata adMetadata;
    public final Object adObject;
    public final AdReportData tracker;
    public final AHListener adListener;
    public final AdVerificationListener verificationListener;
    public final Object session;
    public final Object extras;

    public AdAdapterContext(AdConfig2 config, @NonNull AdMetadata adMetadata, Object adObject, AdReportData tracker,
                            AHListener adListener, AdVerificationListener verificationListener, Object session, Object extras) {
        this.config = config;
        this.adMetadata = adMetadata;
        this.adObject = adObject;
        this.tracker = tracker != null ? tracker : new AdReportData(adMetadata.getAdUnitId(), null);
        this.adListener = adListener;
        this.verificationListener = verificationListener;
        this.session = session;
        this.extras = extras;
    }

    public AdConfig2 getEventListener() {
        return config;
    }

    public AdConfig2 getContext() {
        return config;
    }

    public AdConfig2 getAdModule() {
        return config;
    }

    @NonNull
    public AdMetadata getAdMetadata() {
        return adMetadata;
    }

    @NonNull
    public AdMetadata getPlacementId() {
        return adMetadata;
    }

    @NonNull
    public AdMetadata getMediationSdk() {
        return adMetadata;
    }

    public Object getAdObject() {
        return adObject;
    }

    public Object getAd() {
        return adObject;
    }

    @NonNull
    public AdReportData getTracker() {
        return tracker;
    }

    public AHListener getAdListener() {
        return adListener;
    }

    public AdVerificationListener getVerificationListener() {
        return verificationListener;
    }

    public Object getSession() {
        return session;
    }
}
