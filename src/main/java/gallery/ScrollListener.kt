package gallery

/**
 * Counts the scrolls of a feed and resets the count after a pause without scrolling.
 */
interface ScrollListener {

    fun cancelTimeout()

    fun getScrollCount(): Int

    fun onScrolled(adapterPosition: Int)

    fun resumeTimeout()
}
