package mobi.garlavel.gallery.items.controllers.thumb

/**
 * Where the thumb (the small preview shown until the content is loaded) stands.
 */
enum class ThumbStatus {
    UNDEFINED, NOT_LOADED, LOADING, SHOWN
}
