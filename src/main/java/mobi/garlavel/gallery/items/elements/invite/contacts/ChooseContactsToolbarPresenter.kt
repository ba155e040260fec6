/*
 * Makes the close button in the contact-picker toolbar leave the screen through the root
 * navigation controller.
 */
package mobi.garlavel.gallery.items.elements.invite.contacts

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController

class ChooseContactsToolbarPresenter @Inject constructor(private val rootNavigationController: RootNavigationController) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // throttleFirst lets only the first click in each 500 ms window reach exit(), so quick
        // taps call it once.
        addDisposable(
            containerView!!.findViewById<View>(R.id.ivCloseButton)!!.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { rootNavigationController.exit() })
    }
}
