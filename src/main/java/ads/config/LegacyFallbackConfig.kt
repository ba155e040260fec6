/*
 * Same four settings and defaults as FallbackConfig, though the two declare no relation.
 */
package ads.config

interface LegacyFallbackConfig {
    val isEnabled get() = false
    val timeoutMs get() = 0L
    val channel get() = ""
    val buildNumber get() = -1L
}
