/*
 * Builds the banner ad manager for a screen. Each call to instanceBannerManager assembles a new
 * RotationBannerManager from the collaborators injected into the factory, the MoPub ids from the
 * ids provider, and a RotationParams whose timing values come from the bidding experiment helper
 * at that moment. Test-mode extras are attached after construction and before the manager is
 * returned, so callers get a manager that already has them.
 */
package mobi.garlavel.ads

import android.content.Context

import co.`milavia`.bricks.ads.AdExtraData
import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.cache.BidResponseController
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.rotation.RotationBannerManager
import co.`milavia`.bricks.ads.rotation.RotationParams
import co.`milavia`.bricks.ads.rotation.RotationType
import co.`milavia`.bricks.rx.Initializer

import javax.inject.Inject

import mobi.garlavel.ads.ids.AdIdsProvider
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.helpers.VersionNameProvider

/**
 * Activity-scoped, so every banner manager built within one activity scope shares the same
 * injected controllers and bid response cache.
 */
@ActivityScope
class AdFactory @Inject constructor(
    private val bannerHeaderBiddingController: IBannerHeaderBiddingController,
    private val adInitializer: Initializer,
    private val adIdsProvider: AdIdsProvider,
    private val userDataProvider: IUserDataProvider,
    private val bidResponseController: BidResponseController,
    private val testModeMopubManager: TestModeMopubManager,
    private val biddingExperimentHelper: BiddingExperimentHelper
) {

    /**
     * Built anew on each call, so each manager gets the refresh, rotation and retry intervals the
     * experiment helper reports when it is created. The arguments are positional, so their order
     * must match the RotationParams constructor.
     */
    private fun createRotationParams(): RotationParams =
        RotationParams(
            RotationType.SINGLE_AD_VIEW,
            biddingExperimentHelper.biddingExperimentRefreshBackgroundTimeInMillis,
            biddingExperimentHelper.biddingExperimentRotationRateInMillis,
            2,
            1,
            Int.MAX_VALUE,
            false,
            biddingExperimentHelper.biddingExperimentRetryRateMillis
        )

    fun instanceBannerManager(context: Context): BannerAdManagerBase {
        val bannerAdManager = RotationBannerManager(
            context,
            bannerHeaderBiddingController,
            adIdsProvider.mopubIds,
            createRotationParams(),
            AdExtraData(
                VersionNameProvider.versionName,
                1120077
            ),
            adInitializer,
            userDataProvider,
            bidResponseController
        )
        bannerAdManager.setTestModeExtras(testModeMopubManager.bannersTestModeExtras)
        return bannerAdManager
    }
}
