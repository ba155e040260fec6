package mobi.garlavel.gallery_new.pagination

/**
 * How the gallery pages its feed: how many items before the end the next page is asked for, and
 * whether a loading indicator shows at the list's edges while a page loads.
 */
interface PaginationSettings {
    val threshold: Int
    val showLoadingView: Boolean
}
