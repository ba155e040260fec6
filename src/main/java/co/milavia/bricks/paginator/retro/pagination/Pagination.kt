package co.`milavia`.bricks.paginator.retro.pagination

/**
 * What a list pagination needs from its owner: where the loading item sits, whether a page is
 * being loaded, and what to do when the user nears an end of the list. The end (bottom) is always
 * used; the start (top) only by lists that also load backwards.
 */
object Pagination {

    interface Callback {
        fun onLoadMore()

        fun onLoadMoreFromStart() {}
    }

    interface StatusProvider {
        fun isLoading(): Boolean

        fun isLoadingFromStart(): Boolean = false
    }

    interface PositionProvider {
        /**
         * Adapter position of the loading item at the end of the list.
         */
        fun getLoaderPosition(): Int

        /**
         * Adapter position of the loading item at the start of the list.
         */
        fun getLoaderPositionFromStart(): Int = 0
    }
}
