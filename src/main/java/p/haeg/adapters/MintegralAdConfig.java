package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * How one full-screen or banner ad is followed: its session config and metadata, network and
 * format, the class of the activity the network shows it in (null for banners), and the request
 * that reads its player data (null when nothing is read).
 */
public class MintegralAdConfig {
    public final AdConfig2 config;
    public final AdMetadata adMetadata;
    public final AdSdk sdk;
    public final AdFormat format;
    public final String activityClassName;
    public final RequestParamsHolder request;
    public Object adHandler;

    public MintegralAdConfig(AdConfig2 config, @NonNull AdMetadata adMetadata, @NonNull AdSdk sdk, @NonNull AdFormat format,
                             String activityClassName, RequestParamsHolder request) {
        this.config = config;
        this.adMetadata = adMetadata;
        this.sdk = sdk;
        this.format = format;
        this.activityClassName = activityClassName;
        this.request = request;
    }

    @NonNull
    public AdMetadata getAdMetadata() {
        return adMetadata;
    }

    @NonNull
    public AdMetadata getAdIdentifier() {
        return adMetadata;
    }

    public RequestParamsHolder getRequest() {
        return request;
    }

    /**
     * The network-specific handler of the ad; null unless one was set.
     */
    public Object getAdHandler() {
        return adHandler;
    }

    /**
     * Whether the activity is the one the network shows this ad in.
     */
    public boolean isAdActivity(Object activity) {
        return activity != null && activityClassName != null && activityClassName.equals(activity.getClass().getName());
    }
}
