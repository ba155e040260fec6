package gdprcontainerdi

import customizedi.CustomizeDependencies
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * What the GDPR container takes from the app's graph.
 */
interface GdprContainerDependencies : CustomizeDependencies {
    val innerEventsTracker: InnerEventsTracker
}
