/*
 * Supplies thread counts and position lists per executor pool for an extra-fetch experiment. Each
 * list comes from a keyed string parameter that parseIntList re-parses on every read, so a changed
 * parameter value shows up on the next access. Thread counts are fixed constants rather than
 * parameters, and the ads list has no matching count getter.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class FetchThreadsSettings : ExperimentSettings(
    name = "01_11_23_extra_fetch_threads",
) {

    /**
     * Sentinel default shared by every list parameter, which parseIntList maps to an empty list.
     * It must stay above the delegated properties because their defaults read it during
     * construction; declared below them, it would still be null at that point.
     */
    private val emptyParamsValue = "emptyParams"

    private val computationThreadCount = 4
    val computationExecutorPositions: List<Int>
        get() = computationExecutorParams.parseIntList()
    private val computationExecutorParams: String by parameter("computation_executor", emptyParamsValue)

    private val networkThreadCount = 3
    val networkExecutorPositions: List<Int>
        get() = networkExecutorParams.parseIntList()
    private val networkExecutorParams: String by parameter("network_executor", emptyParamsValue)

    private val contentThreadCount = 3
    val contentExecutorPositions: List<Int>
        get() = contentExecutorParams.parseIntList()
    private val contentExecutorParams: String by parameter("content_executor", emptyParamsValue)

    private val adsNetworkExecutor: String by parameter("ads_executor", emptyParamsValue)
    val adsExecutorPositions: List<Int>
        get() = adsNetworkExecutor.parseIntList()

    private val glideThreadCount = 3
    val glideAnimationExecutorPositions: List<Int>
        get() = glideDiskAnimationParams.parseIntList()
    private val glideDiskAnimationParams: String by parameter("glide_animation_executor", emptyParamsValue)

    val glideDiskExecutorPositions: List<Int>
        get() = glideDiskExecutorParams.parseIntList()
    private val glideDiskExecutorParams: String by parameter("glide_disk_executor", emptyParamsValue)

    val glideNetworkExecutorPositions: List<Int>
        get() = glideNetworkExecutorParams.parseIntList()
    private val glideNetworkExecutorParams: String by parameter("glide_network_executor", emptyParamsValue)

    fun getComputationThreadCount(): Int = computationThreadCount
    fun getNetworkThreadCount(): Int = networkThreadCount
    fun getContentThreadCount(): Int = contentThreadCount
    fun getGlideThreadCount(): Int = glideThreadCount

    fun isExtraFetchEnabled(): Boolean = !isVariantA()

    // Comma-separated integers; the placeholder value or malformed input yields an empty list.
    private fun String.parseIntList(): List<Int> {
        return if (this == emptyParamsValue) {
            emptyList<Int>()
        } else {
            try {
                // Example: "1,3" gives [1, 3], but "1, 3" throws on " 3" because toInt does not
                // trim, so the whole list becomes empty; an empty string also fails the same way.
                this.split(",").map { it.toInt() }
            } catch (_: Exception) {
                emptyList<Int>()
            }
        }
    }
}
