package mobi.garlavel.gallery

/**
 * Follows the scrolling of a gallery pager: attached with the pager, destroyed with it; keeps the
 * pager from scrolling back past the left limit and remembers a position to move to once the
 * items are there.
 */
interface GalleyPagerScrollController {

    fun attach()

    fun destroy()

    fun setLeftLimitPosition(position: Int)

    fun setPendingPosition(position: Int)
}
