package mobi.garlavel.profile.wizard.subscribe.topForSubscribe

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * The top creators offered for subscribing, as the server's top users compilation lists them.
 */
class TopForSubscribeUsersProvider @Inject constructor() {

    fun getUsers(): Observable<List<User>> {
        return GarlaVelRestRequestRx.Users.getTopCompilation()
            .map { response -> response.data?.users.orEmpty() }
    }
}
