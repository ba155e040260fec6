package mobi.garlavel.privacy.common

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import mobi.garlavel.R
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.rest.gdpr.Gvl

/**
 * The privacy policy dialog. Accepting it closes the dialog; when GDPR is still to be answered,
 * the privacy dialog controller then shows the GDPR consent dialog.
 */
class DefaultPrivacyDialogFragment : PrivacyDialogFragment() {

    override val dialogType: PrivacyType = PrivacyType.PRIVACY

    /**
     * Whether the GDPR consent follows, so the text tells of it.
     */
    var shouldShowGdpr: Boolean
        get() = arguments?.getBoolean(SHOULD_SHOW_GDPR_KEY) ?: false
        set(value) {
            requireArguments().putBoolean(SHOULD_SHOW_GDPR_KEY, value)
        }

    var gvl: Gvl?
        get() = arguments?.getParcelable(GVL_KEY)
        set(value) {
            requireArguments().putParcelable(GVL_KEY, value)
        }

    init {
        arguments = Bundle()
    }

    override fun getLayoutId() = R.layout.dialog_privacy_default_popup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textView = view.findViewById<TextView>(R.id.tvPrivacyPolicyText)!!
        // Plain HTML links: this dialog is injected as a PrivacyDialogFragment only, without the
        // tag handler of the consent dialogs.
        textView.text = HtmlCompat.fromHtml(
            getString(R.string.privacy_policy_popup_text, getString(R.string.privacy_policy_link)),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        textView.movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<View>(R.id.tvGdprNoticeText)!!.visibility =
            if (shouldShowGdpr) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.bPrivacyPopupAgree)!!
            .clicks()
            .subscribe { onAcceptClicked() }
            .addToDisposable(disposables)
    }

    private fun onAcceptClicked() {
        dismissAllowingStateLoss()
        dialogController.onAccept(dialogType)
    }

    private companion object {
        const val SHOULD_SHOW_GDPR_KEY = "mobi.garlavel.privacy.common.SHOULD_SHOW_GDPR_KEY"
        const val GVL_KEY = "mobi.garlavel.privacy.common.GVL_KEY"
    }
}
