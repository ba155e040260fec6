/*
 * Carries one mediation adapter's initialization state, description and latency.
 */
package app.ads

data class AdapterStatus(
    val adapterName: String,
    val adapterStatus: String,
    val description: String,
    val latency: Int,
)
