package mobi.garlavel.extraElements

import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.extraElements.ExtraElement

/**
 * Gives the extra element to show next and drops the ones already viewed.
 */
interface ExtraElementsProviderInterface {

    fun getElementToShow(trackingValueProvider: TrackingValueProvider?): ExtraElement?

    fun hasElements(): Boolean

    fun removeViewedElement(trackingValueProvider: TrackingValueProvider, extraElement: ExtraElement?): Boolean
}
