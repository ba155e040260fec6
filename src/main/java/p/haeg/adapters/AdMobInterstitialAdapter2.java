/*
 * Tracks an AdMob interstitial for the AdBase machinery. It reports AdMob as its own network,
 * reads identity data from the shared AdMetadata, and uses settings from configProvider to pull a
 * creative id and a cache key out of the ad object. onAdLoaded drops the cached creative id and
 * fetches it again, then stores the mediation name as the cache key. resolveCacheKey returns that
 * stored key when it is non-empty; otherwise it derives one from the raw ad unit id through the
 * configured regex. release clears both caches and resets the metadata.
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

public class AdMobInterstitialAdapter2 extends AdBase {

    public final AdMobHelper configProvider;
    public final AdMetadata adInfo;
    /**
     * Cache key, set by onAdLoaded or resolveCacheKey and cleared by release.
     */
    public String cachedResult;
    /**
     * Holds the creative id; when it is null or empty, getCreativeId extracts it again.
     */
    public String cachedUrl;

    public AdMobInterstitialAdapter2(Object ad, AdMetadata adInfo, AdMobHelper configProvider) {
        setAdReference(new WeakReference<>(ad));
        this.adInfo = adInfo;
        this.configProvider = configProvider;
        setupPattern();
    }

    public final void setupPattern() {
    }

    @Override
    @NonNull
    public AdSdk getSdk() {
        return AdSdk.ADMOB;
    }

    @Override
    public String getCreativeId() {
        if (!TextUtils.isEmpty(cachedUrl)) {
            return cachedUrl;
        }

        // Extracts a JSON object from the ad using the placement config's search settings and the
        // depth for the metadata's network. The creative id is the string under the config's value
        // key.
        JSONObject parsedJson = AdValueExtractor.extract(AdDataKeys.ADMOB_INTERSTITIAL_JSON, getAd(),configProvider.getPlacementConfig().getMe(), configProvider.getPlacementConfig().getKeys(), configProvider.getPlacementConfig().getActualMd(adInfo.getSdk(), AdFormat.INTERSTITIAL));
        if (parsedJson == null) return null;
        // Caches in the same step; optString with a null fallback gives null when the key is
        // missing, so the next call extracts again.
        return cachedUrl = parsedJson.optString(configProvider.getPlacementConfig().getValue(), null);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onAdLoaded(Object adResult) {
        // Clearing first makes getCreativeId read the newly loaded ad instead of returning a value
        // from an earlier one.
        cachedUrl = null;
        getCreativeId();
        // Non-null only when the metadata's network is ADMOB; for any other network the key is
        // left to resolveCacheKey.
        cachedResult = adInfo.resolveMediationName(getAdSdk(), getSdk());
    }

    @Override
    @NonNull
    public String getAdUnitId() {
        return adInfo.getAdUnitId();
    }

    @Override
    public String getHtml() {
        return null;
    }

    @Override
    public String getPlacementId() {
        return adInfo.getPlacementId();
    }

    @Override
    public AdSdk getAdSdk() {
        return adInfo.getSdk();
    }

    @Override
    public AdSize getAdSize() {
        return adInfo.getAdSizeOrDefault(AdFormat.INTERSTITIAL);
    }

    @Override
    public AdRenderer getTracker() {
        return null;
    }

    @Override
    public String resolveCacheKey(Object adResult) {
        if (!TextUtils.isEmpty(cachedResult)) {
            return cachedResult;
        }
        // Prefers the held ad and falls back to the load result once the weak reference is empty.
        Object renderResult = getAd() != null ? getAd() : adResult;
        String result = configProvider.getRawAdUnitId(renderResult, getAdSdk(), AdFormat.INTERSTITIAL);
        // When no raw id is found, cachedResult stays null, so the next call tries again.
        if (result != null) {
            cachedResult = extractValue(result);
        }
        return cachedResult;
    }

    @Override
    public void release() {
        super.release();
        cachedResult = null;
        cachedUrl = null;
        adInfo.reset();
    }

    /**
     * Returns the text between the first and second "=" in the first match, e.g. "id=abc=d" gives
     * "abc". No match, or a match with nothing after the first "=", gives null.
     */
    public final String extractValue(@NonNull String result) {
        String extractedResult = null;
        Pattern pattern = Pattern.compile(configProvider.getAdUnitIdConfig().getReg());
        Matcher matcher;
        // Tries the match up to 11 times before giving up
        int attemptsLeft = 10;
        while (attemptsLeft >= 0 && !pattern.matcher(result).find()) {
            attemptsLeft--;
        }
        matcher = pattern.matcher(result);
        if (matcher.find()) {
            extractedResult = matcher.group(0);
            if (extractedResult != null) {
                String[] parts = extractedResult.split("=");
                extractedResult = parts.length > 1 ? parts[1] : null;
            }
        }
        return extractedResult;
    }


}
