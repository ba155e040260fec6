/*
 * Loads the top compilation and turns its users into the top creators payload, removing the top
 * creators element from the UI session when the list is empty. It serves only the top creators
 * type, through the LiveData handling of its base class.
 */
package mobi.garlavel.gallery.items.elements.backend.loaders.commons

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.items.elements.users.top.creators.TopCreatorsElementPayload
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.extraElements.Compilation
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

@Singleton
class TopCreatorsPayloadProvider @Inject constructor(
    private val elementsUISessionDataManager: ElementsUISessionDataManager
) : LiveDataObserversPayloadProvider<TopCreatorsElementPayload>() {

    override fun isSupported(type: String): Boolean = type == ExtraElement.TYPE_TOP_CREATORS

    /**
     * The type argument is not used here, because isSupported already limits this provider to one
     * type.
     */
    override fun performLoad(type: String): Observable<TopCreatorsElementPayload> {
        return loadTopCreators()
            .map(::createPayload)
    }

    private fun loadTopCreators(): Observable<List<User>> {
        // Uses GarlaVelRestRequestRx.Users directly, so the request cannot be substituted here.
        return GarlaVelRestRequestRx.Users.getTopCompilation()
            .map(::extractUsers)
            .doOnNext(::removeEmptyTopCreators)
    }

    private fun extractUsers(response: RestResponse<Compilation>): List<User> {
        return response.data.users
    }

    private fun removeEmptyTopCreators(users: List<User>) {
        // The empty list is still passed on and wrapped in a payload; only the session element is
        // removed.
        if (users.isEmpty()) {
            elementsUISessionDataManager.removeElement(ExtraElement.TYPE_TOP_CREATORS)
        }
    }

    private fun createPayload(users: List<User>): TopCreatorsElementPayload {
        return TopCreatorsElementPayload(users)
    }
}
