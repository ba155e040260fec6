/*
 * Supplies splash screen time limits in milliseconds: fixed constants converted from seconds, plus
 * a progress show delay read from app feature settings.
 */
package mobi.garlavel.splash

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

class SplashTimeoutProvider @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    fun geoIpTimeoutMillis(): Long = TimeUnit.SECONDS.toMillis(GEO_IP_TIMEOUT_SECONDS)

    fun getSplashTimeoutMillis(): Long = TimeUnit.SECONDS.toMillis(
        SPLASH_TIMEOUT_SECONDS
    )

    /**
     * This value is read from the feature helper on each call rather than fixed here.
     */
    fun splashProgressShowDelay(): Long = appFeaturesHelper.splashAnimationParams.startDelayMillis

    /**
     * 8 seconds gives 8000 ms.
     */
    fun splashTooLongAssertTime(): Long = TimeUnit.SECONDS.toMillis(
        SPLASH_TOO_LONG_CHECK_TIMEOUT_SECONDS
    )

    /**
     * Already in milliseconds, so no conversion is applied.
     */
    fun minSplashShowTimeMillis(): Long = MIN_SPLASH_SHOW_TIME_MILLIS

    companion object {

        private const val MIN_SPLASH_SHOW_TIME_MILLIS = 600L

        private const val SPLASH_TIMEOUT_SECONDS = 5L

        private const val SPLASH_TOO_LONG_CHECK_TIMEOUT_SECONDS = 8L

        private const val GEO_IP_TIMEOUT_SECONDS = 2L

    }
}
