/*
 * Holds what the adapters know about one ad. This includes the network that served it, a weak
 * handle to the ad object, the ad unit id and an optional price, plus fields filled in later such
 * as placement, creative URL, bundle, size and an override network. The constructors make the ad
 * unit id non-null. Setters and applyExtras fill the other fields as the ad loads, and getters
 * fall back to defaults where values are missing. reset clears the mutable state when the owning
 * adapter is released.
 */
package p.haeg.adapters;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AdMetadata {

    public final AdSdk sdk;
    /**
     * Weak, so this metadata never keeps the ad object alive; getAd returns null once the object
     * is collected or after reset clears the reference.
     */
    public final WeakReference<Object> adReference;
    @NonNull
    public final String adUnitId;
    /**
     * May be null; only the five-argument constructor sets it.
     */
    public final Double price;
    public Map<String, Object> extras;
    public AdSize adSize;
    public String mediationName;
    public String creativeUrl;
    public String placementId;
    public Bundle bundle;
    public AdSdk overrideSdk;
    public Object loadedAd;
    public Object fallbackValue;
    public String customParam;
    public String requestFormat;

    public AdMetadata(@NonNull AdSdk sdk, @NonNull Object adReference) {
        this(sdk, adReference, null, null, null);
    }

    public AdMetadata(@NonNull AdSdk sdk, @NonNull Object adReference, String adUnitId) {
        this(sdk, adReference, adUnitId, null, null);
    }

    public AdMetadata(@NonNull AdSdk sdk, @NonNull Object adReference, String adUnitId, String mediationName, Double price) {
        this.sdk = sdk;
        this.adReference = new WeakReference<>(adReference);
        // A null id becomes empty, so getAdUnitId keeps its non-null contract and
        // getExtraOrDefault can always fall back to it.
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        this.mediationName = mediationName;
        this.price = price;
    }

    public String resolveMediationName(AdSdk wrapperSdk, AdSdk mediatedSdk) {
        // Returns the stored name only when both arguments are the same network; e.g. (ADMOB,
        // ADMOB) gives mediationName and (ADMOB, UNITY) gives null.
        return wrapperSdk == mediatedSdk ? mediationName : null;
    }

    public String getMediationName() {
        return mediationName;
    }

    /**
     * The network that mediated the ad: the override when one is set, otherwise sdk.
     */
    public AdSdk getMediationSdk() {
        return overrideSdk != null ? overrideSdk : sdk;
    }

    public Object getFallbackValue() {
        return fallbackValue;
    }

    public void setFallbackValue(Object fallbackValue) {
        this.fallbackValue = fallbackValue;
    }

    public void setCustomParam(String customParam) {
        this.customParam = customParam;
    }

    public void setRequestFormat(String requestFormat) {
        this.requestFormat = requestFormat;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }

    public String getCreativeUrl() {
        return creativeUrl;
    }

    public void setCreativeUrl(String creativeUrl) {
        this.creativeUrl = creativeUrl;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Object getAd() {
        return adReference.get();
    }

    @NonNull
    public AdSdk getSdk() {
        return sdk;
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setOverrideSdk(@NonNull AdSdk overridingSdk) {
        this.overrideSdk = overridingSdk;
    }

    public void setLoadedAd(Object loadedAd) {
        this.loadedAd = loadedAd;
    }

    public Object getLoadedAd() {
        return loadedAd;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void applyExtras(Map<String, Object> extras, AdFormat adFormat) {
        this.extras = extras;
        // The map is stored even when null. A size is built only when both width and height keys
        // are present, so a map with only width leaves any earlier adSize in place.
        if(extras != null){
            if(extras.containsKey("width") && extras.containsKey("height")){
                this.adSize = new AdSize(adFormat, extras.get("width"), extras.get("height"));
            }
        }
    }

    @NonNull
    public AdSize getAdSizeOrDefault(@NonNull AdFormat defaultFormat) {
        // Nothing is cached, so while no size is set each call builds a new default size for the
        // given format.
        if (this.adSize == null) {
            return new AdSize(defaultFormat);
        }
        return this.adSize;
    }

    public boolean hasPlacementId() {
        return !TextUtils.isEmpty(placementId);
    }

    public String getExtraOrDefault(String key) {
        // A null key is looked up as the empty string.
        if (key == null) key = "";
        BaseBundle extrasBundle = getBundle();
        if(extrasBundle != null) {
            Object extraObject = extrasBundle.get(key);
            // A value found in the bundle wins and is cast to String; otherwise the creative URL
            // is used when non-empty, else the ad unit id.
            if(extraObject != null){
                return (String) extraObject;
            }
        }

        // E.g. no bundle, creativeUrl "" and adUnitId "u1" gives "u1"; creativeUrl "c" gives "c".
        return !TextUtils.isEmpty(getCreativeUrl()) ? getCreativeUrl() : getAdUnitId();
    }

    /**
     * Clears the weak reference and the mutable fields; sdk, adUnitId, price and adSize keep their
     * values. The extras map is emptied in place, so any other holder of the same map sees it
     * empty.
     */
    public void reset() {
        if (this.adReference != null) {
            this.adReference.clear();
        }
        this.bundle = null;
        this.overrideSdk = null;
        this.loadedAd = null;
        this.mediationName = null;
        if (this.extras != null) {
            this.extras.clear();
        }
        this.bundle = null;
        this.creativeUrl = null;
        this.placementId = null;
        this.fallbackValue = null;
        this.customParam = null;
        this.requestFormat = null;
    }
}
