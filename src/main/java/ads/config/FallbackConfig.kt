/*
 * Declares four settings that default to disabled, zero, empty and -1.
 */
package ads.config

interface FallbackConfig {
    val isEnabled get() = false
    val timeoutMs get() = 0L
    val channel get() = ""
    val buildNumber get() = -1L
}
