package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

/**
 * The start timings of the launch and the main view tab the splash screen led to.
 */
data class SplashScreenLeftProperties(
    // A StartProperty or a util.timer.TimeToStartProperties, whichever its sender measured.
    @JsonFieldName("start")
    val start: Any,
    @JsonFieldName("main_view_tab")
    val mainViewTab: String
)
