package mobi.garlavel.view.content

/**
 * Hears when the user starts pinching the content and when the pinch ends.
 */
interface ZoomStateListener {

    fun onZoomStart()

    fun onZoomEnd()
}
