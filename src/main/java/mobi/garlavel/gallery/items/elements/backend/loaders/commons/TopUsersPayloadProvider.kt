/*
 * Loads the top compilation's users and, for a logged-in user, pairs them with the account's
 * active promotion status to build the top users payload. An empty user list removes the top users
 * element from the UI session but still flows on. The request objects are constructor parameters,
 * so they can be replaced; the injected constructor passes the shared GarlaVelRestRequestRx
 * objects.
 */
package mobi.garlavel.gallery.items.elements.backend.loaders.commons

import io.reactivex.Observable
import io.reactivex.ObservableSource
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.items.elements.users.top.users.TopUsersElementPayload
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.extraElements.Compilation
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class TopUsersPayloadProvider(
    private val elementsUISessionDataManager: ElementsUISessionDataManager,
    private val authSessionManager: AuthSessionManager,
    private val account: GarlaVelRestRequestRx.Account,
    private val users: GarlaVelRestRequestRx.Users
) : LiveDataObserversPayloadProvider<TopUsersElementPayload>() {

    /**
     * Constructor used for injection, supplying the default Account and Users request objects.
     */
    @Inject
    constructor(
        elementsUISessionDataManager: ElementsUISessionDataManager,
        authSessionManager: AuthSessionManager
    ) : this(elementsUISessionDataManager, authSessionManager, GarlaVelRestRequestRx.Account, GarlaVelRestRequestRx.Users)

    override fun isSupported(type: String): Boolean = type == ExtraElement.TYPE_USERS_TOP

    override fun performLoad(type: String): Observable<TopUsersElementPayload> {
        // switchMap drops a pending promotion request whenever a newer user list arrives, so only
        // the latest list gets paired.
        return loadTopUsers().switchMap(::loadPromotedUsers)
    }

    private fun loadTopUsers(): Observable<List<User>> {
        return users.getTopCompilation()
            .map(::extractUsers)
            .doOnNext(::removeEmptyTopUsers)
    }

    private fun extractUsers(response: RestResponse<Compilation>): List<User> {
        return response.data.users
    }

    private fun removeEmptyTopUsers(users: List<User>) {
        if (users.isEmpty()) {
            elementsUISessionDataManager.removeElement(ExtraElement.TYPE_USERS_TOP)
        }
    }

    private fun loadPromotedUsers(users: List<User>): ObservableSource<TopUsersElementPayload> {
        // Login state is read as each user list arrives. A logged-out user gets a payload with a
        // null promotion status and no second request.
        return if (authSessionManager.isUserLoggedIn) {
            account.getActivePromotion()
                .map { response ->
                    createPayload(users, response)
                }
        } else {
            Observable.just(
                TopUsersElementPayload(
                    null,
                    users
                )
            )
        }
    }

    /**
     * The response's data becomes the promotion status, paired with the users list as given.
     */
    private fun createPayload(users: List<User>, response: RestResponse<PromoteAccountStatus>): TopUsersElementPayload {
        return TopUsersElementPayload(
            response.data,
            users
        )
    }
}
