/*
 * Wraps a rewarded ad object for the ADMOB SDK and holds it only through a weak reference. It
 * derives the ad's placement token and ad unit id from settings supplied by the AdMobHelper.
 * getPlacement runs AdValueExtractor over the ad and reads one configured field from the resulting
 * JSON. getAdUnitIdFor asks the helper for a raw string and cuts the value out with a configured
 * regex. Both results are cached in fields, and bindAd and onRelease clear them so a new or
 * released ad gets freshly computed values.
 */
package p.haeg.adapters;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AdmobRewardedAd extends AdBase {
    public final AdMobHelper adapterHelper;
    public final AdMetadata adUnitHelper;
    public AdDataKeys adFormatId;
    public String cachedToken;
    public String cachedAdId;

    public AdmobRewardedAd(Object object, AdMetadata adUnitHelper, AdMobHelper adapterHelper, AdDataKeys adFormatId) {
        setAdReference(new WeakReference<Object>(object));
        this.adUnitHelper = adUnitHelper;
        this.adapterHelper = adapterHelper;
        this.adFormatId = adFormatId;
    }

    @Override
    public void bindAd(Object newObject) {
        setAdReference(new WeakReference<Object>(newObject));
        cachedAdId = null;
        cachedToken = null;
        // Recomputes the placement token for the new ad right away, refilling cachedToken; the
        // returned value is not needed here.
        getPlacement();
    }

    @Override
    public @NonNull AdSdk getAdSdk() {
        return AdSdk.ADMOB;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getAdUnitName() {
        return adUnitHelper.getPlacementId();
    }

    @Override
    public String getPlacement() {
        // An empty string counts as a miss, so a token extracted as "" is recomputed on every
        // call.
        if (!TextUtils.isEmpty(cachedToken)) {
            return cachedToken;
        }
        // The extractor gets the format id and the current ad, which may be null once the weak
        // reference is cleared. It also gets the placement config's extraction settings, resolved
        // for the helper's SDK and the REWARDED format.
        JSONObject adObject = AdValueExtractor.extract(adFormatId, getAd(), adapterHelper.getPlacementConfig().getMe(), adapterHelper.getPlacementConfig().getKeys(), adapterHelper.getPlacementConfig().getActualMd(adUnitHelper.getSdk(), AdFormat.REWARDED));
        if (adObject == null) {
            return null;
        }
        // optString with a null fallback stores null when the configured key is absent, so the
        // next call runs the extraction again.
        cachedToken = adObject.optString(adapterHelper.getPlacementConfig().getValue(), null);
        return cachedToken;
    }

    @Override
    public void onPause() {

    }

    @Override
    public AdRenderer getRenderer() {
        return null;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        cachedAdId = null;
        cachedToken = null;
        adUnitHelper.reset();
    }

    @Override
    public AdSdk getHelperSdk() {
        return adUnitHelper.getSdk();
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return adUnitHelper.getAdUnitId();
    }

    @Override
    public String getAdUnitIdFor(Object ad) {
        // Same caching rule as getPlacement: an empty or null cached id triggers a fresh lookup.
        if (!TextUtils.isEmpty(cachedAdId)) {
            return cachedAdId;
        }
        String adIdString = adapterHelper.getRawAdUnitId(ad, getHelperSdk(), AdFormat.REWARDED);
        if (adIdString != null) {
            // When the pattern finds nothing, extractValue returns null, which is cached and
            // therefore retried on the next call.
            cachedAdId = extractValue(adIdString);
        }
        return cachedAdId;
    }

    // Returns the part after '=' of the first match of the configured pattern
    public final String extractValue(@NonNull String input) {
        // The pattern is compiled from the current config on every call, so a changed regex
        // applies without rebinding the ad.
        Pattern p = Pattern.compile(adapterHelper.getAdUnitIdConfig().getReg());
        Matcher m = p.matcher(input);
        if (m.find() && m.group(0) != null) {
            // Example: a first match of "unit=abc" splits into ["unit","abc"] and returns "abc". A
            // match with no '=' gives one part and returns null. For "a=b=c", only "b" is
            // returned.
            String[] parts = m.group(0).split("=");
            return parts.length > 1 ? parts[1] : null;
        }
        return null;
    }

    @NonNull
    @Override
    public AdSize getFormatConfig() {
        return adUnitHelper.getAdSizeOrDefault(AdFormat.REWARDED);
    }
}
