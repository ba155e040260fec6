package mobi.garlavel.gallery.items.elements.users.top.users

import javax.inject.Inject

import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.rest.content.User

/**
 * A row of the top users element subscribes to its user through the subscriptions manager, with
 * the same source as the users compilation element.
 */
class TopUserSubscribeInteractions @Inject constructor(
    private val userSubscribesManager: UserSubscribesManager
) : TopUserInteractions {

    override fun subscribeUser(user: User) {
        userSubscribesManager.subscribe(user, SUBSCRIBE_FROM)
    }

    companion object {
        private const val SUBSCRIBE_FROM = "ie"
    }
}
