package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Where the feed shows its own element: positions of the first and second look, then every
 * rate-th item.
 */
class FeedGarlaVelElementParams : GarlaVelTypedAppSetting("feed_garlavel_element") {
    val firstLook by parameter("first_look", 20L)
    val secondLook by parameter("second_look", 40L)
    val rate by parameter("rate", 20L)
}
