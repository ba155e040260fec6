package mobi.garlavel.ads.report;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

/**
 * The native ads an ad report is about: the one last shown and the one last loaded. Each slot
 * keeps only the latest value and is null until its event has happened.
 */
@ActivityScope
public class NativeAdReportInfoHolder {

	@Nullable
	private AdIdentityInfo lastShownNativeInfo;
	@Nullable
	private AdIdentityInfo lastLoadedNativeInfo;

	@Inject
	public NativeAdReportInfoHolder() {
	}

	@Nullable
	public AdIdentityInfo getLastShownNativeInfo() {
		return lastShownNativeInfo;
	}

	public void setLastShownNativeInfo(@Nullable AdIdentityInfo lastShownNativeInfo) {
		this.lastShownNativeInfo = lastShownNativeInfo;
	}

	@Nullable
	public AdIdentityInfo getLastLoadedNativeInfo() {
		return lastLoadedNativeInfo;
	}

	public void setLastLoadedNativeInfo(@Nullable AdIdentityInfo lastLoadedNativeInfo) {
		this.lastLoadedNativeInfo = lastLoadedNativeInfo;
	}
}
