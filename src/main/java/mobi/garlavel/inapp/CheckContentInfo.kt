package mobi.garlavel.inapp

/**
 * What the backend said about the content to boost: whether it answered at all, and whether the
 * content can be boosted.
 */
data class CheckContentInfo(
    val isServerAvailable: Boolean,
    val canBeBoosted: Boolean
) {

    fun serverIsDown(): Boolean = !isServerAvailable

    fun canNotBeBoosted(): Boolean = !canBeBoosted
}
