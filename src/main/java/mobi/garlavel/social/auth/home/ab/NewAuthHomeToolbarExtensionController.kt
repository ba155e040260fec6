/*
 * Drives the auth screen's toolbar. bind attaches this presenter to the toolbar view and unbind
 * detaches it. While attached, throttled taps on the back button exit through the root navigation
 * controller. When the view holder is created, the logo is shown only if the host activity is an
 * AuthActivity.
 */
package mobi.garlavel.social.auth.home.ab

import android.app.Activity
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.ToolbarExtensionController
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.util.rx.widget.throttleClicks

class NewAuthHomeToolbarExtensionController @Inject constructor(
    private val activity: Activity,
    private val rootNavigationController: Lazy<RootNavigationController>
) : SimpleViewPresenter(), ToolbarExtensionController {

    override fun bind(toolbar: View) {
        attach(toolbar)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The subscription is registered through addDisposable, so it belongs to this presenter's
        // attach cycle.
        addDisposable(containerView!!.findViewById<View>(R.id.ivBackButton)!!
                          .throttleClicks()
                          .subscribe {
                              // The Lazy resolves RootNavigationController on the first tap, not
                              // when this class is injected.
                              rootNavigationController.get().exit()
                          })
    }

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        // Logo visibility is decided once, when the holder is created, and is not updated later.
        return super.createViewHolder(view).also { holder ->
            ViewUtils.setVisibility(
                arrayOf(holder.containerView?.findViewById<View?>(R.id.ivLogoImage)),
                activity is AuthActivity
            )
        }
    }

    override fun unbind() {
        detach()
    }
}
