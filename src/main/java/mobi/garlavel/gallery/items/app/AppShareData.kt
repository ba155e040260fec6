package mobi.garlavel.gallery.items.app

/**
 * What a gallery item that promotes the app shares: its url, an optional text to go with it,
 * and whether the url is shared as a link (rather than as an image).
 */
class AppShareData(
    @JvmField val url: String,
    @JvmField val description: String?,
    val isLink: Boolean
) {
    fun hasDescription(): Boolean = !description.isNullOrEmpty()
}
