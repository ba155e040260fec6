/*
 * Bridges Meson direct mediation to per-network rewarded trackers. verifyAd rejects unsupported
 * networks at once. Otherwise it records the Meson SDK version, builds metadata from the request
 * info, unwraps the mediated ad to the network's own ad class where that SDK is present, creates a
 * lifecycle through the factory and returns that lifecycle's status. startTracking then forwards
 * display to the lifecycle, so display is reported only after verifyAd has created one.
 */
package p.haeg.adapters;

import ai.meson.sdk.MesonSdk;

import androidx.annotation.NonNull;

import com.appharbr.sdk.adapter.AdQualityListener;
import com.appharbr.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.appharbr.sdk.adapter.VerificationStatus;
import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.inmobi.ads.InMobiInterstitial;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

import java.util.Map;

public class MesonRewardedAd extends BaseDirectMediationAd<Object>
{
	/**
	 * An anonymous subclass that overrides nothing, passed as the listener of each adapter context
	 * built in verifyAd.
	 */
	public final AdConfig2 emptyListener = new AdConfig2()
	{
	};

	@NonNull
	public AdMetadata createAdMetadata(@NonNull Object adObject, String adUnitId, Object mObject)
	{
		// The third argument is not used; the metadata holds only the SDK, the object and the unit
		// id.
		return new AdMetadata(AdSdk.MESON, adObject, adUnitId);
	}

	@Override
	public void startTracking(@NonNull Object requestObject, String adFormat, @NonNull AdSdk targetingAdNetwork, String adNetworkUnitId, String customParamKey, String mediationName, String fallbackImpressionNetwork, Map<String, Object> requestInfoData, AdQualityListener listener)
	{
		super.startTracking(requestObject, adFormat, targetingAdNetwork, adNetworkUnitId, customParamKey, mediationName, fallbackImpressionNetwork, requestInfoData, listener);
		if (adLifecycle != null)
		{
			adLifecycle.onAdDisplayed(requestObject);
		}
	}

	@Override
	public VerificationStatus verifyAd(@NonNull Object requestObject, String adFormat, @NonNull AdSdk targetingAdNetwork, String adNetworkUnitId, String customParamKey, String mediationName, String fallbackImpressionNetwork, Map<String, Object> requestInfoData, AdVerificationListener verificationListener)
	{
		super.verifyAd(requestObject, adFormat, targetingAdNetwork, adNetworkUnitId, customParamKey, mediationName, fallbackImpressionNetwork, requestInfoData, verificationListener);
		// For an unsupported network, reports not-verified with the network's id, name and the
		// current time, and tells the caller not to wait.
		if (!AdSdkRegistry.getInstance().isSdkSupported(targetingAdNetwork) && verificationListener != null)
		{
			verificationListener.onAdNotVerified(requestObject, AdFormat.REWARDED, DirectMediationAdNotVerifyReason.AD_NETWORK_NOT_SUPPORTED, targetingAdNetwork
					.getId(), targetingAdNetwork.getName(), System.currentTimeMillis());
			return VerificationStatus.DO_NOT_WAIT;
		}


		initSdk();

		// A missing info map or a missing key gives an empty unit id.
		String adUnitId = requestInfoData != null && requestInfoData.containsKey("ad_unit_id") ? requestInfoData.get("ad_unit_id").toString() : "";
		AdMetadata adMetadata = createAdMetadata(requestObject, adUnitId, adFormat);
		adMetadata.setRequestFormat(adFormat);
		// Uses the mediation name when no fallback impression network is given.
		adMetadata.setFallbackValue(fallbackImpressionNetwork == null ? mediationName : fallbackImpressionNetwork);
		adMetadata.applyExtras(requestInfoData, formatInfo);
		adMetadata.setCustomParam(customParamKey);

		// The adapter gets the unwrapped object, while the metadata keeps the original request
		// object.
		Object refObj = unwrapAdObject(requestObject, targetingAdNetwork);

		// When the factory returns null, verification ends with DO_NOT_WAIT below.
		adLifecycle = AdNetworkFactory.createRewardedAdapter(targetingAdNetwork, new AdAdapterContext(emptyListener, adMetadata, refObj, adTracker, null, verificationListener, null, null));

		if (adLifecycle != null)
		{
			// The load is signalled before the status is read, so the returned status comes from
			// an adapter that has already seen the ad.
			adLifecycle.onAdLoaded(refObj);
			return adLifecycle.getVerificationStatus();
		}

		return VerificationStatus.DO_NOT_WAIT;
	}


	@NonNull
	public Object unwrapAdObject(Object ad, AdSdk adSdk)
	{
		// Starts as the input, so an unlisted network, a missing SDK class or a failed search
		// returns the original object.
		Object result = ad;

		switch (adSdk)
		{
			case ADMOB:
				if (ClassChecker.isClassAvailable("com.google.android.gms.ads.rewarded.RewardedAd"))
				{
					// The ADMOB and GAM branches both search for the same RewardedAd type.
					RewardedAd convertedAd = ObjectFinder.findByType(RewardedAd.class, ad, 3);
					if (convertedAd != null)
					{
						result = convertedAd;
					}
				}
				break;
			case GAM:
				if (ClassChecker.isClassAvailable("com.google.android.gms.ads.rewarded.RewardedAd"))
				{
					RewardedAd convertedAd = ObjectFinder.findByType(RewardedAd.class, ad, 3);
					if (convertedAd != null)
					{
						result = convertedAd;
					}
				}
				break;
			case FACEBOOK:
				if (ClassChecker.isClassAvailable("com.facebook.ads.RewardedVideoAd"))
				{
					RewardedVideoAd convertedAd = ObjectFinder.findByType(RewardedVideoAd.class, ad, 3);
					if (convertedAd != null)
					{
						result = convertedAd;
					}
				}
				break;
			case MINTEGRAL:
				if (ClassChecker.isClassAvailable("com.mbridge.msdk.out.MBBidRewardVideoHandler"))
				{
					MBBidRewardVideoHandler convertedAd = ObjectFinder.findByType(MBBidRewardVideoHandler.class, ad, 3);
					if (convertedAd != null)
					{
						result = convertedAd;
					}
				}
				break;
			case INMOBI:
				if (ClassChecker.isClassAvailable("com.inmobi.ads.InMobiInterstitial"))
				{
					// InMobi alone uses a key-based lookup, and its rewarded ad is an
					// InMobiInterstitial.
					InMobiInterstitial convertedAd = ObjectFinder.findByKey(AdDataKeys.INMOBI_REWARDED_OBJECT, InMobiInterstitial.class, ad, 3);
					if (convertedAd != null)
					{
						result = convertedAd;
					}
				}
				break;
			default:
				break;
		}

		return result;
	}

	public void initSdk()
	{
		// Records the Meson SDK version in the registry on every verification.
		AdSdkRegistry.getInstance().setSdkVersion(AdSdk.MESON, MesonSdk.Companion.getSDKVersion());
	}

	public MesonRewardedAd(Object adObject, @NonNull AdConfig2 listener)
	{
		super(adObject, AdFormat.REWARDED, listener);
	}
}
