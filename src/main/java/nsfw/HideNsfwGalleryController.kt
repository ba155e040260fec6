package nsfw

/**
 * Learns from the time the user spends on content which content to hide as not safe for work.
 */
interface HideNsfwGalleryController {

    fun reportViewed(contentId: String, meta: Any?, viewMillis: Long)
}
