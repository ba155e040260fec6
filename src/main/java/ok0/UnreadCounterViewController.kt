package ok0

import androidx.appcompat.widget.Toolbar
import mobi.garlavel.R
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate
import toolbarconfig.ToolbarConfigurator
import javax.inject.Inject

/**
 * The counter of unread contents on the toolbar of the featured feed: it shows, under the title,
 * how many featured contents are new; nothing when there are none.
 */
class UnreadCounterViewController @Inject constructor(
    private val counters: NotificationCounterManagerDelegate
) : ToolbarConfigurator {

    override fun configure(toolbar: Toolbar) {
        val count = counters.getFeaturedCount()
        toolbar.subtitle = if (count > 0) {
            toolbar.resources.getQuantityString(R.plurals.unread_featured_counter, count, count)
        } else {
            null
        }
    }
}
