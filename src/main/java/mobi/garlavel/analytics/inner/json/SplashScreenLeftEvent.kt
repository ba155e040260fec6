package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.SplashScreenLeftProperties
import serialization.JsonFieldName

/**
 * The splash screen was left, with the start timings of the launch.
 */
class SplashScreenLeftEvent(
    @JsonFieldName("properties")
    val properties: SplashScreenLeftProperties
) : InnerStatEvent()
