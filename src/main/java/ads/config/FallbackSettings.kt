/*
 * Same getter defaults as FallbackCommentSettings: disabled, zero timeout, -1.
 */
package ads.config

interface FallbackSettings {
    val isEnabled: Boolean get() = false
    val timeoutMillis: Long get() = 0
    val variantName: String get() = ""
    val pollSeconds: Long get() = -1L
}
