/*
 * Reads a GAM rewarded ad's ad unit id and creative id by inspecting the ad object with rules from
 * the AdMob helper config, caching each result. getAdId takes the raw unit id and keeps the part
 * after '=' in the configured pattern's match. getCreativeId pulls a JSON object from the ad and
 * reads a configured key from it. updateAdObject swaps the weak reference, clears both caches and
 * refills the creative id at once.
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

public class GamRewardedAd extends AdBase
{
	public final AdMetadata adMetadata;
	public final AdMobHelper configProvider;

	public String adUnitId;
	public String cachedValue;
	public AdDataKeys adFormatType;

	@Override
	public void updateAdObject(Object adObject)
	{
		super.setAdReference(new WeakReference<>(adObject));
		cachedValue = null;
		// With the cache cleared, this re-extracts the creative id from the new object right away;
		// adUnitId is cleared afterwards, so the next getAdId reads it again.
		getCreativeId();
		adUnitId = null;
	}

	@Override
	public AdRenderer getAdRenderer()
	{
		return null;
	}

	@Override
	@NonNull
	public String getAdId(Object adObject)
	{
		// A cached id ends the lookup early, so the adObject argument is ignored once an id is
		// known.
		if (!TextUtils.isEmpty(adUnitId))
		{
			return adUnitId;
		}

		String adUnitId = configProvider.getRawAdUnitId(adObject, getMediationSdk(), AdFormat.REWARDED);

		if (adUnitId != null)
		{
			// When the pattern does not match, the field is set to null, so the next call looks
			// again.
			this.adUnitId = extractValue(adUnitId);
		}

		return this.adUnitId;
	}

	// Takes the part after '=' in the first match of the configured pattern
	public final String extractValue(@NonNull String adUnitId)
	{
		String result = null;
		// The expression comes from the config and is compiled on every call.
		Pattern pattern = Pattern.compile(configProvider.getAdUnitIdConfig().getReg());
		Matcher matcher = pattern.matcher(adUnitId);
		if (matcher.find())
		{
			if (matcher.group(0) != null)
			{
				// Example: a match "id=abc" gives "abc", and "a=b=c" gives "b". A match without
				// text after '=' gives null.
				String[] parts = matcher.group(0).split("=");
				result = parts.length > 1 ? parts[1] : null;
			}
		}
		return result;
	}

	public GamRewardedAd(Object adObject, AdMetadata adMetadata, AdMobHelper configProvider, AdDataKeys adFormatType)
	{
		super.setAdReference(new WeakReference<>(adObject));
		this.adMetadata = adMetadata;
		this.configProvider = configProvider;
		this.adFormatType = adFormatType;
	}

	@Override
	public void release()
	{
		// Clears both caches along with the metadata, so a released instance keeps no ad ids.
		super.release();
		adUnitId = null;
		cachedValue = null;
		adMetadata.reset();

	}

	@Override
	public void stop()
	{

	}

	@Override
	@NonNull
	public AdSdk getAdSdk()
	{
		return AdSdk.GAM;
	}

	@Override
	public String getCreativeId()
	{

		// An empty string counts as uncached, so an empty stored value leads to a new extraction
		// on each call.
		if (!TextUtils.isEmpty(cachedValue))
		{
			return cachedValue;
		}

		JSONObject netJson = AdValueExtractor.extract(adFormatType, getAdObject(), configProvider.getPlacementConfig().getMe(), configProvider.getPlacementConfig().getKeys(), configProvider.getPlacementConfig().getActualMd(getMediationSdk(), AdFormat.REWARDED));
		if (netJson == null)
		{
			return null;
		}

		// A missing key gives null, which leaves the cache empty.
		cachedValue = netJson.optString(configProvider.getPlacementConfig().getValue(), null);
		return cachedValue;
	}

	@Override
	@NonNull
	public String getAdUnitId()
	{
		return adMetadata.getAdUnitId();
	}

	@Override
	public String getAdvertiser()
	{
		return null;
	}

	@Override
	public String getMediationName()
	{
		return adMetadata.getMediationName();
	}

	@Override
	@NonNull
	public AdSize getAdSize()
	{
		return adMetadata.getAdSizeOrDefault(AdFormat.REWARDED);
	}

	@Override
	public AdSdk getMediationSdk()
	{
		return adMetadata.getMediationSdk();
	}
}
