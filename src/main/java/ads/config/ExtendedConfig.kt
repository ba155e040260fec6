/*
 * Declares nine settings that implementers may override, each defaulting to false, zero or an
 * empty string.
 */
package ads.config

interface ExtendedConfig {
    val isEnabled get() = false
    val timeoutMs get() = 0L
    val apiKey get() = ""
    val clientId get() = ""
    val payloadJson get() = ""
    val maxRetries get() = 0L
    val region get() = ""
    val cacheTtlMs get() = 0L
    val endpoint get() = ""
}
