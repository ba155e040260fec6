package mobi.garlavel.gallery.items.controllers

/**
 * The three views a loader item shows its state with: the progress bar, the content and the
 * try-again (error) view.
 */
interface GarlaVelLoaderStateView {

    /**
     * With a delay (in milliseconds) the change is applied only after it.
     */
    fun setProgressVisibility(visible: Boolean, delay: Long = 0L)

    fun setContentVisibility(visible: Boolean)

    fun setErrorVisibility(visible: Boolean)
}
