/*
 * Describes where and how the user left the app, using the JSON keys in the annotations; the
 * companion holds the allowed string values and two marker annotations.
 */
package mobi.garlavel.analytics.inner.json.appleft

import serialization.JsonFieldName

data class AppLeaveProperty(
    @JsonFieldName("type")
    val type: String,
    @JsonFieldName("to")
    val to: String,
    @JsonFieldName("url")
    val url: String?,
    @JsonFieldName("trigger_num")
    val triggerNum: Short? = null
) {

    /**
     * These strings are the values expected for type and to; the constructor accepts any string.
     */
    companion object {
        const val BROWSER = "browser"
        const val WEB_VIEW = "webview"
        const val STORE = "store"
        const val REDIRECT = "redirect"
        const val MODAL = "modal"
        const val LINK_TAP = "link_tap"
        const val BACK = "back"
        const val OTHER_APP = "other app"

        /**
         * Source retention means the compiler discards these markers, so they never check the
         * strings they tag.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class LeaveType

        @Retention(AnnotationRetention.SOURCE)
        annotation class LeaveTo
    }
}
