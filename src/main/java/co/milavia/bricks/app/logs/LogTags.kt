/*
 * Holds the app's log tag constants and allTags, which gathers every one of them.
 */
package co.`milavia`.bricks.app.logs

/**
 * The tags the app writes its log lines under, for filtering the log.
 */
object LogTags {
    const val ADS = "Ads"
    const val ADS_NATIVE = "AdsN"
    const val ANALYTICS = "Analytics"
    const val ANR = "ANR"
    const val APP_INIT = "AppInit"
    const val APP_SETTINGS = "AppSettings"
    const val CONTENT_LOAD = "ContentLoad"
    const val CRASH = "Crash"
    const val FCM = "FCM"
    const val PLAY_SERVICES = "GglPS"
    const val RX = "App:Rx"
    const val SLIDE_PANEL = "SlidePanel"

    /**
     * A linked set keeps the declaration order; a new tag appears in allTags only once it is added
     * here too.
     */
    val allTags: Set<String> = linkedSetOf(
        ADS, ADS_NATIVE, ANALYTICS, ANR, APP_INIT, APP_SETTINGS, CONTENT_LOAD, CRASH, FCM,
        PLAY_SERVICES, RX, SLIDE_PANEL
    )
}
