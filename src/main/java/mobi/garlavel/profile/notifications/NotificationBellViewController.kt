package mobi.garlavel.profile.notifications

import android.view.View
import com.gnext.x.R
import mobi.garlavel.rest.content.User
import javax.inject.Inject

/**
 * The bell of another user's profile: shown while the current user is subscribed to them, and
 * selected while the current user also gets notified of their new posts.
 */
class NotificationBellViewController @Inject constructor() {

    private var bellView: View? = null

    fun bindView(view: View) {
        bellView = view.findViewById(R.id.profileNotificationBell)
    }

    fun bindUser(user: User) {
        val bell = bellView ?: return
        bell.visibility = if (user.is_in_subscriptions) View.VISIBLE else View.GONE
        bell.isSelected = user.is_subscribed_to_updates
    }

    fun unbind() {
        bellView = null
    }
}
