package mobi.garlavel.gallery_new.subscriptions

/**
 * Brings the menu of the subscriptions feed up to date (its counters) when the feed is back at its
 * first item.
 */
fun interface MenuRefresher {

    fun refresh()
}
