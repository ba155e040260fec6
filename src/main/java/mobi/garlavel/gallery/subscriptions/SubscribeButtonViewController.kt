package mobi.garlavel.gallery.subscriptions

import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.rest.content.User

/**
 * The subscribe button in the author header of an older gallery page: a tap subscribes to the
 * author set through setUser and hides the button.
 */
class SubscribeButtonViewController @Inject constructor(
    private val userSubscribesManager: UserSubscribesManager
) {
    private var user: User? = null
    private var button: View? = null

    fun setUser(user: User?) {
        this.user = user
    }

    fun attach(view: View?) {
        button = view?.findViewById<View>(R.id.subscribeButton)?.apply {
            setOnClickListener { onSubscribeClick(it) }
        }
    }

    fun detach() {
        button?.setOnClickListener(null)
        button = null
        user = null
    }

    fun onPageDeselected() {
        // nothing is pending between pages
    }

    private fun onSubscribeClick(view: View) {
        val author = user ?: return
        userSubscribesManager.subscribe(author, FROM_GALLERY)
        view.visibility = View.GONE
    }

    private companion object {
        const val FROM_GALLERY = "gallery"
    }
}
