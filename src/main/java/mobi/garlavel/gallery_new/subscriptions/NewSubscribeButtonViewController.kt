package mobi.garlavel.gallery_new.subscriptions

import android.view.View

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.rest.content.User

/**
 * The subscribe button in the author header of a gallery item: a tap subscribes to the author and
 * hides the button.
 */
class NewSubscribeButtonViewController @Inject constructor(
    private val userSubscribesManager: UserSubscribesManager
) {

    private var user: User? = null
    private var subscribeButton: View? = null
    private var tapZone: View? = null

    fun setUser(user: User?) {
        this.user = user
    }

    fun attach(view: View) {
        subscribeButton = view.findViewById(R.id.subscribeButton)
        tapZone = view.findViewById<View>(R.id.subscribeButtonTapZone)?.apply {
            setOnClickListener { onSubscribeClicked() }
        }
    }

    /**
     * When the page is left the button shows again only for an author who is still not
     * subscribed to.
     */
    fun onPageDeselected() {
        val author = user ?: return
        subscribeButton?.visibility = if (author.is_in_subscriptions) View.GONE else View.VISIBLE
    }

    fun detach() {
        tapZone?.setOnClickListener(null)
        tapZone = null
        subscribeButton = null
        user = null
    }

    private fun onSubscribeClicked() {
        val author = user ?: return
        if (author.is_in_subscriptions) {
            return
        }
        userSubscribesManager.subscribe(author, null)
        subscribeButton?.visibility = View.GONE
    }
}
