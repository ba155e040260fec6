package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.listeners.AHListener;

import org.json.JSONObject;

/**
 * Base of the full-screen adapters whose ad data is built by createAdData or createHolder (both
 * fill adData and adHolder, which are the same wrapper). When the ad is displayed its JSON is
 * published as consumed by the user.
 */
public abstract class BaseRewardedAd extends AdAdapter {
    public AdBase adData;
    public AdBase adHolder;
    public ReportCallback adSession = reportCallback;
    public ReportCallback adCallback = reportCallback;

    public BaseRewardedAd(@NonNull AdAdapterContext context, @NonNull MintegralAdConfig adConfig) {
        super(context, adConfig);
    }

    public void initialize(Object adObject, AdVerificationListener verificationListener, Object extra) {
        initAdapter(adObject, adapterContext.getAdMetadata());
    }

    public void attachAd(Object ad, AHListener listener, Object extra) {
        this.adListener = listener;
        initAdapter(ad, adapterContext.getAdMetadata());
    }

    @Override
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        createAdData(adapterRef, adMetadata);
        if (adData == null) {
            adData = adHolder;
        }
        if (adHolder == null) {
            adHolder = adData;
        }
        if (adData == null) {
            super.initAdapter(adapterRef, adMetadata);
            adData = adWrapper;
            adHolder = adWrapper;
        }
        adWrapper = adData;
    }

    public void createAdData(Object adObject, AdMetadata metadata) {
        createHolder(adObject, metadata);
    }

    public void createHolder(Object adObject, AdMetadata metadata) {
    }

    /**
     * The object that stands for the ad once it is loaded; by default the loaded object itself.
     */
    public Object resolveAdObject(Object adObject, String apiCall) {
        return resolveAd(adObject, apiCall);
    }

    public Object resolveAd(Object adObject, String apiCall) {
        return adObject;
    }

    public JSONObject getAdJson(@NonNull Object object) {
        return getAdData(object);
    }

    public JSONObject getAdData(@NonNull Object object) {
        return null;
    }

    public Object getExtraData(Object object) {
        return getAdContent(object);
    }

    public Object getAdContent(Object object) {
        return null;
    }

    @Override
    public void onAdLoaded(Object adObject) {
        Object resolved = resolveAdObject(adObject, "onAdLoaded");
        super.onAdLoaded(resolved != null ? resolved : adObject);
    }

    @Override
    public void onAdDisplayed(Object adObject) {
        super.onAdDisplayed(adObject);
        if (adObject != null) {
            JSONObject data = getAdJson(adObject);
            if (data != null) {
                eventHub.publish(AdEvent.onUserConsumed, adObject, data);
            }
        }
    }
}
