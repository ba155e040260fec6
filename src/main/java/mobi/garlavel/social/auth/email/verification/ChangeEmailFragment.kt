/*
 * Shows the change-email screen: it inflates its layout, hands the view to an injected
 * ChangeEmailPresenter once created and takes it back on destroy. The toolbar is set to a
 * back-arrow state with no title, and view binding and window insets are set up around the
 * presenter's attach call.
 */
package mobi.garlavel.social.auth.email.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.gallery.SlidableFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.social.auth.email.verification.presenter.ChangeEmailPresenter
import mobi.garlavel.util.applyTopInset

class ChangeEmailFragment : ToolbarFragment(), SlidableFragment {

    /** INJECTED **/
    @Inject
    lateinit var changeEmailPresenter: ChangeEmailPresenter

    private var unbinder: Unbinder? = null

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .showTitle(false)
            .navIconRes(R.drawable.arrow_back)
            .customLayoutRes(null)
            .state(ToolbarState.BACK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.email_change_fragment, container, false)

    /**
     * Detaches the presenter before unbinding views, so it lets go while the bound views still
     * exist; clearing unbinder makes a repeated call do nothing.
     */
    override fun onDestroyView() {
        changeEmailPresenter.detach()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)

        view.applyTopInset(true)
        super.onViewCreated(view, savedInstanceState)
        changeEmailPresenter.attach(view)

        // Asks the framework to dispatch window insets again so the top-inset handling set above
        // is applied.
        view.requestApplyInsets()
    }

    companion object {
        const val TAG = "ChangeEmailFragment"
    }
}
