package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.time.StartProperty
import serialization.JsonFieldName

/**
 * The start timings of the launch and the main view tab the splash screen led to.
 */
data class SplashScreenLeftProperties(
    @JsonFieldName("start")
    val start: StartProperty,
    @JsonFieldName("main_view_tab")
    val mainViewTab: String
)
