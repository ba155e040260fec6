/*
 * Declares five settings whose defaults read as disabled, zero or empty strings.
 */
package ads.config

interface BaseConfig {
    val isEnabled: Boolean get() = false
    val timeoutMs: Long get() = 0L
    val apiKey: String get() = ""
    val clientId: String get() = ""
    val payloadJson: String get() = ""
}
