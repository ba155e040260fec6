/*
 * Ad settings interface whose defaults are disabled, timeout 0, empty label and delay -1.
 */
package ads.config

interface AdSettings4 {
    val isEnabled: Boolean get() = false
    val timeoutMillis: Long get() = 0L
    val adLabel: String get() = ""
    val delay: Long get() = -1L
}
