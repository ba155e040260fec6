package feed.premium

import android.view.View

/**
 * Fills the part of a feed's toolbar that belongs to the feed (tabs, premium and shuffle entries)
 * while the toolbar view is bound, and lets it go on unbind.
 */
interface FeaturedToolbarContract {

    fun bind(view: View)

    fun unbind()
}
