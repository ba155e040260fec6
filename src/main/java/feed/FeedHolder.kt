/*
 * Contract for anything that can hand out a feed of D items.
 */
package feed

import mobi.garlavel.rest.content.Feed

interface FeedHolder<D> {
    fun getFeed(): Feed<D>
}
