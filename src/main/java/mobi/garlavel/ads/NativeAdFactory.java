/*
 * Creates native-ad managers for fragments and chooses between a working manager and a
 * placeholder. instanceNativeManager resolves an ad id for the fragment. It builds a configured
 * NativeAdManager only for a header ad with a non-empty id and an attached activity, and otherwise
 * returns a HollowNativeAdManager holding the id. instanceRecyclerNativeAdManager makes the same
 * kind of choice for list inserts: it returns a FakeNativeAdsRecyclerManager when no ad is
 * available, and otherwise a stream manager backed by the lazily fetched MoPub repository. Both
 * working paths pass an AdExtraData built from the app's version name and the same numeric
 * constant.
 */
package mobi.garlavel.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.ads.AdExtraData;
import co.milavia.bricks.ads.NativeAdManager;
import co.milavia.bricks.ads.NativeAdManagerBase;
import co.milavia.bricks.ads.manager.FakeNativeAdsRecyclerManager;
import co.milavia.bricks.ads.manager.NativeAdsStreamManager;
import co.milavia.bricks.ads.native_ad.NativeAdManagerFactory;
import co.milavia.bricks.ads.util.FacebookAdPlacementModifier;
import co.milavia.bricks.rx.Initializer;

import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.NativeAdMoPubRepository;
import com.mopub.nativeads.garlavel.NativeAdSourceType;

import dagger.Lazy;

import javax.inject.Inject;

import mobi.garlavel.ads.ids.NativeAdParamsProvider;
import mobi.garlavel.debugpanel.ads.DebugMopubManager;
import mobi.garlavel.debugpanel.ads.TestModeMopubManager;
import mobi.garlavel.helpers.VersionNameProvider;

public class NativeAdFactory {
	private final Initializer initializer;
	private final NativeAdManagerFactory nativeAdManagerFactory;
	private final NativeAdParamsProvider nativeAdParamsProvider;
	private final TestModeMopubManager testModeMopubManager;
	private final NativeRendererRegister nativeRendererRegister;
	private final DebugMopubManager debugMopubManager;
	private final MoPubNativeAdPositioning.MoPubServerPositioning moPubPositioning;
	/**
	 * Wrapped in Dagger's Lazy, so the repository is created only when a recycler manager is first
	 * built for an available ad; later get calls return that same instance.
	 */
	private final Lazy<NativeAdMoPubRepository> nativeAdMoPubRepositoryLazy;
	private final NativeAdSourceType nativeAdSourceType;

	@Inject
	public NativeAdFactory(
			Initializer initializer,
			NativeAdManagerFactory nativeAdManagerFactory,
			NativeAdParamsProvider nativeAdParamsProvider,
			TestModeMopubManager testModeMopubManager,
			MoPubNativeAdPositioning.MoPubServerPositioning moPubPositioning,
			DebugMopubManager debugMopubManager,
			NativeRendererRegister nativeRendererRegister,
			Lazy<NativeAdMoPubRepository> nativeAdMoPubRepositoryLazy,
			NativeAdSourceType nativeAdSourceType) {

		this.initializer = initializer;
		this.nativeAdManagerFactory = nativeAdManagerFactory;
		this.nativeAdParamsProvider = nativeAdParamsProvider;
		this.testModeMopubManager = testModeMopubManager;
		this.nativeRendererRegister = nativeRendererRegister;
		this.debugMopubManager = debugMopubManager;
		this.moPubPositioning = moPubPositioning;
		this.nativeAdMoPubRepositoryLazy = nativeAdMoPubRepositoryLazy;
		this.nativeAdSourceType = nativeAdSourceType;
	}

	public NativeAdManagerBase instanceNativeManager(Fragment fragment, boolean adIsHeader) {
		String mNativeAdId = nativeAdParamsProvider.resolveNativeAdId(fragment);
		// getActivity returns null while the fragment is not attached, and that alone forces the
		// hollow manager below.
		FragmentActivity activity = fragment.getActivity();

		// Example: adIsHeader false with a valid id still falls through to the hollow manager, and
		// so does a header request whose id resolves to null or an empty string.
		if (adIsHeader && !TextUtils.isEmpty(mNativeAdId) && activity != null) {
			AdExtraData adExtraData = new AdExtraData(VersionNameProvider.getVersionName(), 1120077);
			NativeAdManager nativeAdManager = nativeAdManagerFactory.createNativeAdManager(activity, mNativeAdId, initializer, moPubPositioning, adExtraData);

			if (isFacebookDebugAdTypeEnabled()) {
				FacebookAdPlacementModifier.desiredDebugAdType = debugMopubManager.getFacebookNativeAdType();
			}

			// Test-mode extras and renderer adapters are applied before the manager is returned,
			// so the caller receives it fully configured.
			nativeAdManager.setTestModeExtras(testModeMopubManager.getNativeTestModeExtras());
			nativeRendererRegister.createNativeAdapters(nativeAdManager);
			prepareNativeAdManager(nativeAdManager);
			return nativeAdManager;
		}

		// mNativeAdId may be null or empty here; the hollow manager receives it as it is.
		return new HollowNativeAdManager(mNativeAdId);
	}

	/**
	 * Prepare manager, that supports recycler view inserts
	 */
	public NativeAdsStreamManager instanceRecyclerNativeAdManager(Fragment fragment) {
		// The availability check runs before any AdExtraData or repository access, so an
		// unavailable ad never causes the lazy repository to be created.
		if (!nativeAdParamsProvider.isNativeAdAvailable(fragment)) {
			return new FakeNativeAdsRecyclerManager();
		}

		AdExtraData adExtraData = new AdExtraData(VersionNameProvider.getVersionName(), 1120077);

		if (isFacebookDebugAdTypeEnabled()) {
			FacebookAdPlacementModifier.desiredDebugAdType = debugMopubManager.getFacebookNativeAdType();
		}

		// Unlike the header path, this one needs no activity; the manager is built only from the
		// shared repository, initializer, extras and source type.
		return nativeAdManagerFactory.createNativeAdsRecyclerManager(nativeAdMoPubRepositoryLazy.get(), initializer, adExtraData, nativeAdSourceType);
	}

	@SuppressWarnings("unused")
	private void prepareNativeAdManager(@NonNull NativeAdManagerBase nativeAdManager) {
	}

	private static boolean isFacebookDebugAdTypeEnabled() {
		return false;
	}
}
