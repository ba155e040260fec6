package mobi.garlavel.gallery.items.elements.smile

/**
 * Remembers whether the user has smiled at some content, so that the ask-to-smile element stops
 * asking.
 */
interface UserSmiledManager {

    fun onUserSmiled()

    fun isSmiled(): Boolean
}
