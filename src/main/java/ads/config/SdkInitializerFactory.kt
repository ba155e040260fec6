/*
 * Builds the ad SDK initializers the app starts with, one default method per SDK, each returning
 * an Initializer. Most methods just construct the matching initializer and pass the Application
 * and the GDPR state stream through. The test and mediated builders also register their result
 * with the AdSdkManager singleton. The CCPA and target builders return a NoOpInitializer after a
 * log line. Implementations may override any method; DefaultSdkInitializerFactory overrides none.
 */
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
import adsdk.AdSdkManager
import logging.AppLogger
import io.reactivex.Observable
import gdpr.GdprState
import co.milavia.bricks.rx.Initializer
import stub.NoOpInitializer

interface SdkInitializerFactory {
    /**
     * Like createStorageInitializer, this needs only the Application and takes no GDPR stream.
     */
    fun createDefaultInitializer(application: Application): Initializer =
        BiddingKitInitializer(application)

    fun createGdprInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        InneractiveInitializer(application, gdprObservable)

    fun createLegacyInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        AppLovinInitializer(application, gdprObservable)

    /**
     * Logs the current AppFlavor and returns a NoOpInitializer that receives none of the arguments.
     * createTargetInitializer follows the same pattern.
     */
    fun createCcpaInitializer(application: Application, gdprObservable: Observable<GdprState>, isCcpaApplicable: Boolean): Initializer {
        AppLogger.log("There is no ad initializer for the project: ${AppFlavor.current}")
        return NoOpInitializer()
    }

    fun createStorageInitializer(application: Application): Initializer =
        FacebookAudienceNetworkInitializer(application)

    /**
     * Passes all five arguments to PrebidInitializer in the order received, so any reordering of
     * these parameters must match that constructor.
     */
    fun createSizedInitializer(
        application: Application, gdprObservable: Observable<GdprState>,
        isUserAgentMatchFs: Boolean, isDebugEnabled: Boolean, maxFileSizeMb: Int
    ): Initializer = PrebidInitializer(
        application, gdprObservable, isUserAgentMatchFs, isDebugEnabled, maxFileSizeMb
    )

    fun createTargetInitializer(application: Application, gdprObservable: Observable<GdprState>, isCcpaApplicable: Boolean): Initializer {
        AppLogger.log("My Target is't ad initializer for the project: ${AppFlavor.current}")
        return NoOpInitializer()
    }

    /**
     * This is the only initializer here built without an Application. It is registered as the
     * Gravite start that the banner bid loader waits for.
     */
    fun createTestInitializer(gdprObservable: Observable<GdprState>, isTestModeEnabled: Boolean): Initializer =
        SdkInitializer(gdprObservable, isTestModeEnabled).also {
            // Registration runs inside also, so the initializer is registered before it is
            // returned, and every call registers a new instance under GRAVITE.
            AdSdkManager.getInstance().register(AdSdkManager.SdkType.GRAVITE, it)
        }

    /**
     * Follows the same build-then-register pattern as createTestInitializer, under NIMBUS, and
     * passes the CCPA and test-mode flags straight through.
     */
    fun createMediatedInitializer(
        application: Application, gdprObservable: Observable<GdprState>,
        isCcpaApplicable: Boolean, isTestModeEnabled: Boolean
    ): Initializer = NimbusInitializer(
        application, gdprObservable, isCcpaApplicable, isTestModeEnabled
    ).also {
        // The Nimbus adapters start the SDK through AdSdkManager.
        AdSdkManager.getInstance().register(AdSdkManager.SdkType.NIMBUS, it)
    }

    fun createHouseMediationInitializer(
        application: Application, gdprObservable: Observable<GdprState>,
        isInHouseMediationEnabled: Boolean
    ): Initializer = AmazonInitializer(application, gdprObservable)

    /**
     * Video ads get their own initializer over the same GDPR stream.
     */
    fun createVideoInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        VideoInitializer(application, gdprObservable)
}
