/*
 * Declares the splash animation start delay in milliseconds, 0 by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * The splash animation.
 */
class SplashAnimationParams : GarlaVelTypedAppSetting("splash_animation") {
    val startDelayMillis by parameter("start_delay", 0L)
}
