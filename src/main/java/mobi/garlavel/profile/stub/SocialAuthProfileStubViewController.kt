/*
 * Shows the social sign-in buttons as the profile stub view by forwarding attach and detach to the
 * social buttons presenter. It maps the stub interface's attach(view) to an attach with an empty
 * Bundle, and release to detach.
 */
package mobi.garlavel.profile.stub

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.social.auth.home.social.SocialButtonsPresenter

class SocialAuthProfileStubViewController @Inject constructor(private val socialButtonsPresenter: SocialButtonsPresenter) : BasePresenter(), ProfileStubViewController {

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        socialButtonsPresenter.attach(view, args)
    }

    /**
     * The child presenter detaches before super, the reverse of the attach order.
     */
    override fun detach() {
        socialButtonsPresenter.detach()
        super.detach()
    }

    fun getLayoutRes() = R.layout.social_auth_home_fragment

    override val profileStubLayoutId: Int
        get() = getLayoutRes()

    override fun attach(view: View) {
        attach(view, Bundle())
    }

    override fun release() {
        detach()
    }

}
