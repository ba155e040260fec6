/*
 * Holds a Fyber rewarded ad's data. Metadata supplies the unit id, mediation and size, while a
 * renderer supplies the ad id, creative, advertiser and landing page. The ad object is kept only
 * through weak references: first on the base, then on the renderer when updated.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class FyberRewardedAd extends AdBase implements ChartboostListener
{
	public final AdMetadata adMetadata;
	public final FyberAdRenderer adInfo;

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
	 * The first reference goes to the base class, while updateAdObject later sets it on the
	 * renderer instead.
	 */
	public FyberRewardedAd(Object adObject, AdMetadata adMetadata, FyberAdRenderer adInfo)
	{
		super.setAdReference(new WeakReference<>(adObject));
		this.adMetadata = adMetadata;
		this.adInfo = adInfo;
	}

	@Override
	public void release()
	{
		// Releases the base, the renderer and the metadata in that order; stop only stops the
		// renderer.
		super.release();
		adInfo.release();
		adMetadata.reset();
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
		// A fallback value in the metadata takes precedence over the renderer's creative id and is
		// cast to String.
		if (adMetadata.getFallbackValue() != null)
		{
			return (String) adMetadata.getFallbackValue();
		}

		return adInfo.getCreativeId();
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
		return adInfo.getAdvertiser();
	}

	@Override
	public String getMediationName()
	{
		return adMetadata.getMediationName();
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
		return adMetadata.getAdSizeOrDefault(AdFormat.REWARDED);
	}

	@Override
	public AdSdk getMediationSdk()
	{
		return adMetadata.getMediationSdk();
	}
}
