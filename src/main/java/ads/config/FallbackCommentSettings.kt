/*
 * Getter defaults: disabled, zero timeout, and a pollSeconds of -1.
 */
package ads.config

interface FallbackCommentSettings {
    val isEnabled: Boolean get() = false
    val timeoutMillis: Long get() = 0
    val variantName: String get() = ""
    val pollSeconds: Long get() = -1L
}
