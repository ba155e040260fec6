/*
 * Shows the GDPR consent dialog's two HTML texts with working links, binds the vendors-list link,
 * then attaches the vendor-list and buttons presenters to the view. The vendor list travels in the
 * fragment's arguments under the presenter's key. Each presenter gets a copy of those arguments
 * with the dialog type added. Presenters are attached in onViewCreated and detached in reverse
 * order in onDestroyView, before the base class removes the view.
 */
package mobi.garlavel.privacy.gdpr

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.common.CustomTagHandler
import mobi.garlavel.privacy.common.PrivacyDialogFragment
import mobi.garlavel.privacy.gdpr.binders.VendorsListLinkViewBinder
import mobi.garlavel.privacy.gdpr.presenters.IabGdprButtonsPresenter
import mobi.garlavel.privacy.gdpr.presenters.IabGdprGvlPresenter
import mobi.garlavel.rest.gdpr.Gvl

/**
 * The IAB TCF consent dialog: the consent text with its buttons, and a customize layer. The vendor
 * list is loaded (or taken from [gvl]) before the user can answer.
 */
class IabGdprPrivacyDialogFragment : PrivacyDialogFragment() {

    @Inject
    lateinit var customTagHandler: CustomTagHandler

    @Inject
    lateinit var gvlPresenter: IabGdprGvlPresenter

    @Inject
    lateinit var buttonsPresenter: IabGdprButtonsPresenter

    @Inject
    lateinit var vendorsListLinkViewBinder: VendorsListLinkViewBinder

    override val dialogType: PrivacyType = PrivacyType.GDPR

    /**
     * The vendor list known already; null makes the dialog load it.
     */
    var gvl: Gvl?
        get() = arguments?.getParcelable(IabGdprGvlPresenter.GVL_KEY)
        set(value) {
            // Needs a non-null arguments bundle, which init supplies, because requireArguments
            // throws an IllegalStateException when arguments are null.
            requireArguments().putParcelable(IabGdprGvlPresenter.GVL_KEY, value)
        }

    init {
        // A bundle from construction on lets a caller set gvl before the fragment is ever shown.
        arguments = Bundle()
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.dialog_privacy_gdpr_popup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHtmlText(view.findViewById<TextView>(R.id.tvPrivacyGdprText)!!, getString(R.string.privacy_gdpr_consent_text))
        setHtmlText(view.findViewById<TextView>(R.id.tvPrivacyGdprCustomizeText)!!, getString(R.string.privacy_gdpr_customize_text))
        vendorsListLinkViewBinder.bindData(NewBaseControllerViewHolder(view), Unit)
        // A copy, so the type key reaches only the presenters and never the fragment's own
        // arguments.
        val args = Bundle(requireArguments()).apply {
            putSerializable(IabGdprButtonsPresenter.TYPE_KEY, dialogType)
        }
        gvlPresenter.attach(view, args)
        buttonsPresenter.attach(view, args)
    }

    override fun onDestroyView() {
        // Reverse of the attach order, while the view still exists.
        buttonsPresenter.detach()
        gvlPresenter.detach()
        super.onDestroyView()
    }

    private fun setHtmlText(textView: TextView, html: String) {
        // Tags HtmlCompat does not render itself are passed to the injected tag handler.
        textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, customTagHandler)
        // Without this movement method the links are drawn but do not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
