/*
 * Blur kinds for gallery content: none, or from a blocked user.
 */
package mobi.garlavel.gallery.items.blur

enum class BlurContentType {
    NONE, FROM_BLOCKED_USER
}
