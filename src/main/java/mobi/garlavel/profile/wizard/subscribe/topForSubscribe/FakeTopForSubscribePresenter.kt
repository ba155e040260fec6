package mobi.garlavel.profile.wizard.subscribe.topForSubscribe

import android.os.Bundle
import android.view.View

/**
 * The presenter used where the top creators list is off or the screen is no subscriptions feed:
 * it shows nothing.
 */
class FakeTopForSubscribePresenter : TopForSubscribePresenter {

    override fun attach(view: View, args: Bundle) {
    }

    override fun detach() {
    }

    override fun showTopForSubscribe() {
    }
}
