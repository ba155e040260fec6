package utils

object PlacementUtils {

    /**
     * The placement id without surrounding whitespace, as the bidder expects it.
     */
    @JvmStatic
    fun normalizePlacement(placementId: String): String = placementId.trim()
}
