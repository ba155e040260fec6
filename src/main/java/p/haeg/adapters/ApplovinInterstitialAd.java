/*
 * Tracks an AppLovin interstitial for verification. The constructor builds the ad config and the
 * audio-track request params, loads the network config into adapter, and then initializes with the
 * context's ad object. On display it publishes events and points the ad data at the current
 * activity when that is the AppLovin fullscreen one. It then searches that activity for a player
 * view using package keys from the config and publishes the view if one is found. Each event
 * report is queued on the task dispatcher together with the webview JSON config and the ad
 * session.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.applovin.adview.AppLovinFullscreenActivity;

import org.json.JSONObject;

public class ApplovinInterstitialAd extends BaseRewardedAd
{

	public ApplovinInterstitialConfig adapter;

	/**
	 * reportAdEvent and onAdDisplayed read adapter, so the constructor loads it before calling
	 * initialize.
	 */
	public final void loadAdapterConfig()
	{
		adapter = (ApplovinInterstitialConfig) AdSdkRegistry.getInstance().getAdNetworkConfig(AdSdk.APPLOVIN, AdFormat.INTERSTITIAL);
	}

	@Override
	public void createAdData(Object adObject, AdMetadata metadata)
	{
		adData = new ApplovinInterstitialAdData(adObject, metadata, AdEventListener.INTERSTITIAL_AD_JSON, (ApplovinAdHandler) getAdConfig().getAdHandler());
	}

	@Override
	public void onAdDisplayed(Object adObject)
	{
		getEventHub().getPublisher().publish(AdEvent.onAdDisplayed, adObject);
		// The class check keeps the AppLovinFullscreenActivity reference below from loading when
		// the AppLovin SDK is absent; in that case only the final report runs.
		if (ClassChecker.isClassAvailable("com.applovin.adview.AppLovinFullscreenActivity"))
		{
			Activity currentActivity = ActivityProvider.getCurrentActivity();
			if (currentActivity instanceof AppLovinFullscreenActivity)
			{
				adData.updateAdObject(currentActivity);
			}

			// Published with whatever activity is current, even when it is not the AppLovin one.
			getEventHub().getPublisher().publish(AdEvent.onAdActivityDisplayed, currentActivity);

			reportAdEvent(currentActivity, "onAdDisplayed");

			View adPlayerView = ViewFinder.findViewByPackage(currentActivity, adapter.getPlayerConfig(ResponseFormat.JSON).getPlayerViewPackageKeys().toArray(new String[0]));
			if (adPlayerView != null)
			{
				getEventHub().getPublisher().publish(AdEvent.AdPlayerDataReady, adPlayerView);
			}
			else
			{
				Logger.logMessage("Can not extract exoplayer for Applovin Interstitial Json Ad Network, so can not start AudioTrack extractor", true);
			}
		}
		// Runs whether or not the class check passed, so when the SDK is present onAdDisplayed is
		// reported twice: once for the activity and once for the ad object.
		reportAdEvent(adObject, "onAdDisplayed");
	}

	@Override
	public Object resolveAdObject(Object adObject, String apiCall)
	{
		// Reports the load under its own event name and returns the object unchanged, without any
		// unwrapping.
		reportAdEvent(adObject, "onAdLoadedExcludeData");
		return adObject;
	}

	public final void reportAdEvent(Object ad, String apiCall)
	{
		AdTaskDispatcher.getInstance().enqueue(new AdEventRequest(getAdConfig().getAdMetadata(), AdDataKeys.APPLOVIN_INTERSTITIAL_JSON_WEBVIEW, ad, adapter.getWebViewConfig().getJsonMD(), adSession, ApplovinInterstitialAd.class, apiCall));
	}

	@Override
	public JSONObject getAdJson(@NonNull Object object)
	{
		// The argument is ignored; the JSON is whatever data the ad data's renderer holds, and
		// null when it holds none.
		Object json = adData.getAdRenderer().getData();
		return json != null ? (JSONObject) json : null;
	}

	public ApplovinInterstitialAd(@NonNull AdAdapterContext context)
	{
		// Audio-track capture uses the default limit and interval, with the audio-track key's
		// string as its name.
		super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.APPLOVIN, AdFormat.INTERSTITIAL,
				"com.applovin.adview.AppLovinFullscreenActivity",
				new RequestParamsHolder(new MintegralRequestParams(AdSdk.APPLOVIN, AdFormat.INTERSTITIAL, ResponseFormat.JSON, context.getAdMetadata(),
						AdDataKeys.APPLOVIN_INTERSTITIAL_JSON_AUDIO_TRACK, AudioExtractorSettings.Defaults.getLimit(), AudioExtractorSettings.Defaults.getInterval(), AdDataKeys.APPLOVIN_INTERSTITIAL_JSON_AUDIO_TRACK.toString()))));
		loadAdapterConfig();
		initialize(context.getAdObject(), context.getVerificationListener(), null);
	}

	@Override
	public Object getExtraData(Object object)
	{
		return null;
	}
}
