package ads.config

import android.app.Application
import app.ads.AmazonInitializer
import app.ads.BiddingKitInitializer
import app.ads.FacebookAudienceNetworkInitializer
import app.ads.InneractiveInitializer
import app.ads.PrebidInitializer
import app.ads.VideoInitializer
import app.ads.nimbus.NimbusInitializer
import app.bidding.SdkInitializer
import ads.init.AppLovinInitializer
import logging.AppLogger
import e10.n_2
import gdpr.GdprState
import co.milavia.bricks.rx.Initializer
import stub.NoOpInitializer

/**
 * These are the defaults for every flavor, and DefaultSdkInitializerFactory overrides none of
 * them.
 */
interface SdkInitializerFactory {
    /**
     * Built from the application alone, with no GDPR state passed in.
     */
    fun createDefaultInitializer(application: Application): Initializer =
        BiddingKitInitializer(application)

    fun createGdprInitializer(application: Application, gdprObservable: n_2<GdprState>): Initializer =
        InneractiveInitializer(application, gdprObservable)

    fun createLegacyInitializer(application: Application, gdprObservable: n_2<GdprState>): Initializer =
        AppLovinInitializer(application, gdprObservable)

    /**
     * Logs the current Flavor and returns a NoOpInitializer that receives none of the arguments.
     * createTargetInitializer follows the same pattern.
     */
    fun createCcpaInitializer(application: Application, gdprObservable: n_2<GdprState>, isCcpaApplicable: Boolean): Initializer {
        AppLogger.log("There is no ad initializer for the project: ${Flavor.current()}")
        return NoOpInitializer()
    }

    fun createStorageInitializer(application: Application): Initializer =
        FacebookAudienceNetworkInitializer(application)

    /**
     * The arguments pass straight through in the same order. maxFileSizeMb is in megabytes, as its
     * name says.
     */
    fun createSizedInitializer(
        application: Application, gdprObservable: n_2<GdprState>,
        isUserAgentMatchFs: Boolean, isDebugEnabled: Boolean, maxFileSizeMb: Int
    ): Initializer = PrebidInitializer(
        application, gdprObservable, isUserAgentMatchFs, isDebugEnabled, maxFileSizeMb
    )

    fun createTargetInitializer(application: Application, gdprObservable: n_2<GdprState>, isCcpaApplicable: Boolean): Initializer {
        AppLogger.log("My Target is't ad initializer for the project: ${Flavor.current()}")
        return NoOpInitializer()
    }

    /**
     * This is the only initializer here built without an Application.
     */
    fun createTestInitializer(gdprObservable: n_2<GdprState>, isTestModeEnabled: Boolean): Initializer =
        SdkInitializer(gdprObservable, isTestModeEnabled)

    fun createMediatedInitializer(
        application: Application, gdprObservable: n_2<GdprState>,
        isCcpaApplicable: Boolean, isTestModeEnabled: Boolean
    ): Initializer = NimbusInitializer(
        application, gdprObservable, isCcpaApplicable, isTestModeEnabled
    )

    fun createHouseMediationInitializer(
        application: Application, gdprObservable: n_2<GdprState>,
        isInHouseMediationEnabled: Boolean
    ): Initializer = AmazonInitializer(application, gdprObservable)

    fun createVideoInitializer(application: Application, gdprObservable: n_2<GdprState>): Initializer =
        VideoInitializer(application, gdprObservable)
}
