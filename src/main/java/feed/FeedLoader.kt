package feed

/**
 * Asks for the pages of a screen's feed: 0 the first page, 1 the next one and -1 the previous
 * one. [D] is the feed a page holds, [T] the screen the answers go to.
 */
abstract class FeedLoader<D, T>(protected val target: T) {

    abstract fun load(page: Int)
}
