package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class FyberRewardedAd extends AdBase implements ChartboostListener
{
	public final AdMetadata adCallbacks;
	public final FyberAdRenderer adInfo;

	/**
	 * Only the renderer's reference is replaced; the reference set in the constructor is left
	 * unchanged.
	 */
	@Override
	public void updateAdObject(Object adObject)
	{
		adInfo.setAdReference(new WeakReference<>(adObject));
	}

	@Override
	public AdRenderer getAdRenderer()
	{
		return adInfo;
	}

	@Override
	public String getAdId(Object adObject)
	{
		return adInfo.getAdId();
	}

	/**
	 * The ad object is held weakly, so it can be collected while this wrapper lives.
	 */
	public FyberRewardedAd(Object adObject, AdMetadata callbacks, FyberAdRenderer adInfo)
	{
		super.setAdReference(new WeakReference<>(adObject));
		this.adCallbacks = callbacks;
		this.adInfo = adInfo;
	}

	@Override
	public void release()
	{
		// Releases the base first, then the renderer, then the metadata.
		super.release();
		adInfo.release();
		adCallbacks.reset();
	}

	@Override
	public void stop()
	{
		adInfo.stop();
	}

	@Override
	public AdEventListener getAdType()
	{
		return AdEventListener.REWARDED_AD_VAST;
	}

	@Override
	@NonNull
	public AdSdk getAdSdk()
	{
		return AdSdk.FYBER;
	}

	@Override
	public String getCreativeId()
	{
		// A fallback value wins over the renderer's creative id and must be a String, or the cast
		// throws.
		if (adCallbacks.getFallbackValue() != null)
		{
			return (String) adCallbacks.getFallbackValue();
		}

		return adInfo.getCreativeId();
	}

	@Override
	@NonNull
	public String getAdUnitId()
	{
		return adCallbacks.getAdUnitId();
	}

	@Override
	public String getAdvertiser()
	{
		return adInfo.getAdvertiser();
	}

	@Override
	public String getMediationName()
	{
		return adCallbacks.getMediationName();
	}

	@Override
	public String getLandingPage()
	{
		return adInfo.getLandingPage();
	}

	@Override
	@NonNull
	public AdSize getAdSize()
	{
		return adCallbacks.getAdSizeOrDefault(AdFormat.REWARDED);
	}

	@Override
	public AdSdk getMediationSdk()
	{
		return adCallbacks.getMediationSdk();
	}
}
