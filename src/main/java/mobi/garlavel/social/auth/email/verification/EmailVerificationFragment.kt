/*
 * Shows the email verification screen, built from an Intent whose extras become the fragment
 * arguments. Once the view exists, those arguments go to an injected EmailVerificationPresenter.
 * The presenter also receives appearance changes and back presses, and it is detached when the
 * view is destroyed.
 */
package mobi.garlavel.social.auth.email.verification

import android.content.Intent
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
import mobi.garlavel.social.auth.email.verification.presenter.EmailVerificationPresenter
import mobi.garlavel.util.applyTopInset

class EmailVerificationFragment : ToolbarFragment(), SlidableFragment {

    companion object {

        const val TAG = "EmailVerificationFragment"
        const val VERIFY_TRIGGER_KEY = "EmailVerificationActivity.VERIFY_TRIGGER_KEY"

        @JvmStatic
        fun createFragment(intent: Intent) = EmailVerificationFragment().apply {
            // Extras may be null; the fragment is still created then, but onViewCreated throws
            // when it finds no arguments.
            arguments = intent.extras
        }
    }

    /** INJECTED **/
    @Inject
    lateinit var emailVerificationPresenter: EmailVerificationPresenter

    private var unbinder: Unbinder? = null

    override fun onAppearedChanged(isAppeared: Boolean) {
        super.onAppearedChanged(isAppeared)
        emailVerificationPresenter.onAppearedChanged(isAppeared)
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .showTitle(false)
            .navIconRes(R.drawable.arrow_back)
            .customLayoutRes(null)
            .state(ToolbarState.BACK)

    /**
     * The presenter is told first, and the return value is always the base class's result.
     */
    override fun onBackPressed(): Boolean {
        emailVerificationPresenter.onBackPressed()
        return super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.email_verification_fragment, container, false)
            .also {
                // Binding at inflation means the views are bound before onViewCreated attaches the
                // presenter.
                unbinder = ButterKnife.bind(this, it)
            }

    override fun onDestroyView() {
        emailVerificationPresenter.detach()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyTopInset(true)
        // Arguments are required; a missing bundle raises IllegalArgumentException instead of
        // attaching with nothing.
        emailVerificationPresenter.attach(view, arguments ?: throw IllegalArgumentException("args is null"))

        // Triggers a fresh insets dispatch so the top inset set just above takes effect.
        view.requestApplyInsets()
    }
}
