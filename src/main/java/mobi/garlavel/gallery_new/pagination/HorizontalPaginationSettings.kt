package mobi.garlavel.gallery_new.pagination

/**
 * Paging of the horizontal (one item a page) feed: the next page is asked for a few pages before
 * the end, and the pages' own loader shows progress.
 */
class HorizontalPaginationSettings : PaginationSettings {
    override val threshold: Int = 3
    override val showLoadingView: Boolean = false
}
