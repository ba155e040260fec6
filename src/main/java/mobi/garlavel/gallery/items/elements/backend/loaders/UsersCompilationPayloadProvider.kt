/*
 * Loads the top users compilation as the payload of the ExtraElement.TYPE_USERS_TOP element. The
 * payload takes its title and its users from the response. When the users list is empty, the
 * element is removed from the UI session, and the payload is still emitted to observers.
 */
package mobi.garlavel.gallery.items.elements.backend.loaders

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.LiveDataObserversPayloadProvider
import mobi.garlavel.gallery.items.elements.users.compilation.UsersCompilationElementPayload
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Loads the compilation of top users for the users compilation element. An empty compilation
 * removes the element from the session.
 */
@Singleton
class UsersCompilationPayloadProvider @Inject constructor(
    private val elementsUISessionDataManager: ElementsUISessionDataManager
) : LiveDataObserversPayloadProvider<UsersCompilationElementPayload>() {

    override fun isSupported(type: String): Boolean = type == ExtraElement.TYPE_USERS_TOP

    override fun performLoad(type: String): Observable<UsersCompilationElementPayload> {
        // The users list is handed over as it is; unlike the collective provider, no copy is made.
        return GarlaVelRestRequestRx.Users.getTopCompilation()
            .map { response -> UsersCompilationElementPayload(response.data.title, response.data.users) }
            .doOnNext { payload ->
                if (payload.users.isEmpty()) {
                    // The type here is always ExtraElement.TYPE_USERS_TOP, the only one
                    // isSupported accepts.
                    elementsUISessionDataManager.removeElement(type)
                }
            }
    }
}
