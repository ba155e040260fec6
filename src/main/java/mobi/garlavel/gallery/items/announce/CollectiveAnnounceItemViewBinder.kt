package mobi.garlavel.gallery.items.announce

import android.content.Context
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveItemViewBinder
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions

/**
 * Binds a content cell of the collective announcement; it binds and reports taps as the
 * collective element does.
 */
class CollectiveAnnounceItemViewBinder @Inject constructor(
    context: Context,
    eventsTracker: InnerEventsTracker,
    interactions: BaseElementCollectiveInteractions,
    fragment: Fragment
) : ElementCollectiveItemViewBinder(context, eventsTracker, interactions, fragment)
