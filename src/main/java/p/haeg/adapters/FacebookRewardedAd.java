/*
 * Tracks a Facebook rewarded video. The constructor builds the config and request params marked
 * uncacheable, loads the network config, then initializes with the context's ad object.
 * resolveAdObject returns the RewardedVideoAd itself, or searches the given object for one using
 * rules from the config for the mediation SDK. Display publishes the main looper as player data.
 */
package p.haeg.adapters;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.facebook.ads.RewardedVideoAd;

import org.json.JSONObject;

public class FacebookRewardedAd extends BaseRewardedAd
{

	public FacebookRewardedConfig adapter;

	@Override
	public void createAdData(Object adObject, AdMetadata metadata)
	{
		adData = new FacebookRewardedAdData(adObject, metadata);
	}

	@Override
	public void onAdDisplayed(Object adObject)
	{
		super.onAdDisplayed(adObject);
		// Runs after the base display handling, with the main looper passed as the player data.
		getEventHub().getPublisher().publish(AdEvent.AdPlayerDataReady, Looper.getMainLooper());
	}

	@Override
	public Object resolveAdObject(Object adObject, String apiCall)
	{
		// Returns null when the Facebook SDK class is missing, so the RewardedVideoAd references
		// below are never reached.
		if (!ClassChecker.isClassAvailable("com.facebook.ads.RewardedVideoAd"))
		{
			return null;
		}
		if (adObject instanceof RewardedVideoAd)
		{
			return adObject;
		}
		// The search rules depend on adapter and on adData's mediation SDK, so both must be set
		// before this runs.
		return ObjectFinder.findByKey(AdDataKeys.FACEBOOK_REWARDED_VIDEO_OBJECT, RewardedVideoAd.class, adObject, adapter.getRewardedObjectConfig().getActualMd(adData.getMediationSdk(), AdFormat.REWARDED));
	}

	public final void loadAdapterConfig()
	{
		adapter = (FacebookRewardedConfig) AdSdkRegistry.getInstance().getAdNetworkConfig(AdSdk.FACEBOOK, AdFormat.REWARDED);
	}

	public FacebookRewardedAd(@NonNull AdAdapterContext context)
	{
		super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.FACEBOOK, AdFormat.REWARDED,
				"com.facebook.ads.RewardedVideoAd",
				new RequestParamsHolder(new MintegralRequestParams(AdSdk.FACEBOOK, AdFormat.REWARDED, ResponseFormat.JSON,
						context.getAdMetadata(), AdDataKeys.UNCACHEABLE, AudioExtractorSettings.Defaults.getLimit(), AudioExtractorSettings.Defaults.getInterval(), FacebookRewardedAd.class.getSimpleName() + "_AudioTrack"))));
		loadAdapterConfig();
		initialize(context.getAdObject(), context.getVerificationListener(), null);
	}

	@Override
	public JSONObject getAdJson(@NonNull Object object)
	{
		// The argument is ignored; the renderer's stored data is returned, and null when none is
		// stored.
		return adData.getAdRenderer().getData() != null ? (JSONObject) adData.getAdRenderer().getData() : null;
	}

	@Override
	public Object getExtraData(Object object)
	{
		return null;
	}

}
