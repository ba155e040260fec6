package mobi.garlavel.gallery

/**
 * The "top for subscribe" element of a gallery's list: at most one, appended at the end.
 */
interface TopForSubscribeElementController {

    fun hasTopForSubscribe(): Boolean

    fun showTopForSubscribe()

    fun removeTopForSubscribe()
}
