/*
 * Chooses which extra element the gallery shows from the session's current list, and keeps one
 * payload prefetched ahead of it. Construction subscribes to the session's element LiveData with
 * observeForever. Each emission clears all loaded payloads, and when the vertical feed is off and
 * the resource is a success, the first prefetchable element is loaded. getElementToShow and
 * removeViewedElement read the same list through currentElements, and both can trigger that
 * prefetch. onCleared must unsubscribe, since no lifecycle owner does it.
 */
package mobi.garlavel.extraElements

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.extraElements.criterions.ExtraElementCriterion
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement

@ActivityScope
class ExtraElementsProvider(
        private val payloadViewModel: PayloadViewModel,
        private val criterion: ExtraElementCriterion,
        private val sessionDataManager: ElementsUISessionDataManager,
        private val verticalFeedCriterion: VerticalFeedCriterion
) : ViewModel(), ExtraElementsProviderInterface {

    companion object {
        /**
         * Clearing runs on every emission, including loading and error resources, so payloads of
         * the previous list are dropped even when no new prefetch follows.
         */
        private fun onElementsChanged(instance: ExtraElementsProvider, resource: Resource<List<ExtraElement>>?) {
            //Drop the payloads loaded for the previous elements list.
            @Suppress("CheckResult")
            instance.payloadViewModel.clearAll()

            if (!instance.verticalFeedCriterion.isVerticalFeedEnabled && Resource.isSuccess(resource)) {
                //Prefetch the payload of the first element that can be prefetched.
                instance.prefetchNextElement()
            }
        }
    }

    private val elementsObserver = Observer<Resource<List<ExtraElement>>> { resource ->
        onElementsChanged(this, resource)
    }

    private val currentElements get() = sessionDataManager.getCurrentExtraElements()

    init {
        // If the LiveData already holds a value, it is delivered at once, so clearing and
        // prefetching can happen during construction.
        sessionDataManager.extraElements.observeForever(elementsObserver)
    }

    private fun prefetchNextElement() {
        // Scans in list order, so the earliest element the criterion allows to be prefetched wins;
        // if none matches, nothing is loaded.
        val nextElementToShow = currentElements.firstOrNull { criterion.elementCanBePrefetched(it) }
        if (nextElementToShow != null) {
            payloadViewModel.load(nextElementToShow.type)
        }
    }

    override fun onCleared() {
        // Without this, the session LiveData would keep referencing this ViewModel through the
        // observer after it is cleared.
        sessionDataManager.extraElements.removeObserver(elementsObserver)
        super.onCleared()
    }

    override fun getElementToShow(trackingValueProvider: TrackingValueProvider?) =
            if (hasElements()) {
                // When no element passes, a prefetch still starts before null is returned, so a
                // candidate's payload can load for a later call.
                val element = currentElements.firstOrNull { criterion.elementCanBeShown(it, trackingValueProvider) }
                if (element == null) {
                    prefetchNextElement()
                }

                element
            } else {
                null
            }

    /**
     * False whenever the vertical feed is on, which makes getElementToShow return null without
     * consulting the criterion.
     */
    override fun hasElements() = !verticalFeedCriterion.isVerticalFeedEnabled && !currentElements.isNullOrEmpty()

    override fun removeViewedElement(trackingValueProvider: TrackingValueProvider, extraElement: ExtraElement?): Boolean {
        // A null element returns false without touching the session.
        val extraElementType = extraElement?.type ?: return false
        // Only a successful removal triggers the next prefetch; when removeElement returns false,
        // nothing is loaded.
        return if (sessionDataManager.removeElement(extraElementType)) {
            //Load the payload for the next element.
            prefetchNextElement()
            true
        } else {
            false
        }
    }
}
