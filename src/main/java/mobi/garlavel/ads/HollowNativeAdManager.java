package mobi.garlavel.ads;

import androidx.annotation.Nullable;

import co.milavia.bricks.ads.NativeAdManagerBase;

/**
 * The native ad manager of a screen that shows no ad here (no ad id, not a header ad, or no
 * activity): it keeps the ad unit id it was asked for and never loads anything.
 */
public class HollowNativeAdManager extends NativeAdManagerBase {

	public HollowNativeAdManager(@Nullable String adUnitId) {
		super(adUnitId);
	}
}
