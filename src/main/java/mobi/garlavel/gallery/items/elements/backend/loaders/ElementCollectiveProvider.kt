/*
 * Loads the top collective feed as the payload of the element with type collective_b. The list in
 * the response is copied into the payload. When that list is empty, the element is removed from
 * the UI session, and the empty payload is still emitted.
 */
package mobi.garlavel.gallery.items.elements.backend.loaders

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.LiveDataObserversPayloadProvider
import mobi.garlavel.gallery.items.elements.collective.ElementCollectivePayload
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Loads the top contents of the collective for the collective element. An empty feed removes the
 * element from the session.
 */
@Singleton
class ElementCollectiveProvider @Inject constructor(
    private val elementsUISessionDataManager: ElementsUISessionDataManager
) : LiveDataObserversPayloadProvider<ElementCollectivePayload>() {

    /**
     * Only collective_b is served here; ElementCollectiveViewController reads its data under the
     * same key.
     */
    override fun isSupported(type: String): Boolean = type == TYPE_COLLECTIVE

    override fun performLoad(type: String): Observable<ElementCollectivePayload> {
        // Nothing is requested until the returned Observable is subscribed.
        return GarlaVelRestRequestRx.Feeds.getTopCollective()
            .map { response -> ElementCollectivePayload(ArrayList(response.data.list)) }
            .doOnNext { payload ->
                if (payload.contents.isEmpty()) {
                    // Uses the type that was passed in, which is always collective_b, since
                    // isSupported accepts no other.
                    elementsUISessionDataManager.removeElement(type)
                }
            }
    }

    companion object {
        const val TYPE_COLLECTIVE = "collective_b"
    }
}
