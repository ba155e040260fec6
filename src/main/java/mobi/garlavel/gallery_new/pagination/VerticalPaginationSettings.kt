package mobi.garlavel.gallery_new.pagination

/**
 * Paging of the vertical feed: several items show at once, so the next page is asked for earlier
 * and the loading indicator shows at the list's edge.
 */
class VerticalPaginationSettings : PaginationSettings {
    override val threshold: Int = 5
    override val showLoadingView: Boolean = true
}
