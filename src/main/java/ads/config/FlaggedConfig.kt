/*
 * Declares FallbackConfig's four settings plus five more, all defaulting to false, zero or empty
 * except buildNumber at -1.
 */
package ads.config

interface FlaggedConfig {
    val isEnabled get() = false
    val timeoutMs get() = 0L
    val channel get() = ""
    val buildNumber get() = -1L
    val isDebug get() = false
    val maxRetries get() = 0L
    val region get() = ""
    val cacheTtlMs get() = 0L
    val endpoint get() = ""
}
