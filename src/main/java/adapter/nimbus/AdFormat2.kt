/*
 * Ad formats with the name used for analytics; NATIVE has none, so its name is null.
 */
package adapter.nimbus

enum class AdFormat2(val analyticsName: String?) {
    INTERSTITIAL("Interstitial"),
    MREC("MREC"),
    VAST("VAST"),
    NATIVE(null)
}
