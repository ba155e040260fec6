package mobi.garlavel.analytics.inner.json

/**
 * What led the user out of the app; trigger is the number sent as "trigger_num".
 */
enum class TriggerNum(val trigger: Short) {
    UNKNOWN(0),
    BANNER_AD(1),
    NATIVE_AD(2),
    VIDEO_AD(3),
    INNER_URL(4),
}
