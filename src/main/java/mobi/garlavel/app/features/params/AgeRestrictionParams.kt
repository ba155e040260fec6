/*
 * Declares the age restriction setting: a minimum age and two Boolean flags.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * The age restriction for content.
 */
class AgeRestrictionParams : GarlaVelTypedAppSetting("age_restriction_android") {
    /**
     * Defaults to 18 when the setting gives no other value.
     */
    val minAge by parameter("min_age", 18L)
    /**
     * Both flags default to false.
     */
    val isGoogleAgeRestriction by parameter("google_age_restriction", false)
    val isFacebookAgeRestriction by parameter("facebook_age_restriction", false)
}
