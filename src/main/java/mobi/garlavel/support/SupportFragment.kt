/*
 * Runs the support screen. It inflates the support layout, keeps references to its buttons, and
 * sets click handlers that log a fixed analytics key before opening a legal page, the feedback
 * activity, the rate dialog, or the refund or data-deletion fragment. Which rows are shown is
 * decided once per view creation, from legal flags, support criteria and feature configuration.
 * Sharing works as a loop: the share button opens a popup, the chosen action goes to shareContent,
 * and the outcome returns through handleActivityResult, which counts the share on success or shows
 * an error on cancel. View references and the popup binding last only between
 * onCreateView/onViewCreated and onDestroyView.
 */
package mobi.garlavel.support

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

import app.analytics2.AnalyticsHub

import mobi.garlavel.util.ToolbarUtils

import com.gnext.x.R

import ads.config.FeatureRegistry

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

import supportcriterion.SupportCriterion

import datadeletioncriterion.DataDeletionMviArchCriterion

import clipboard.ClipboardHelper

import settingsanalytics.AnalyticsTracker

import appinfo.AppInfo

import mobi.garlavel.legal.LegalInfoInteractor

import sharing.ShareDestination
import sharing.ShareHelper

import mobi.garlavel.social.share.actions.ContentAction

import mobi.garlavel.social.share.SharePopupViewController

import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.rate.RateFragment
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.ShareLinkContent
import mobi.garlavel.support.data_deletion.CreateDataDeletionRequestFragment
import mobi.garlavel.support.datadeletion.mvi.ui.platform.CreateDataDeletionRequestFragment2
import mobi.garlavel.support.refund.SupportRefundFragment

/**
 * The injected fields are lateinit and onCreateView reads supportCriterion and
 * funnyAppFeaturesHelper. Injection must therefore finish before the view is created, or the first
 * access throws UninitializedPropertyAccessException.
 */
class SupportFragment : ToolbarFragment() {

    @Inject
    lateinit var settingsAnalytics: AnalyticsTracker

    @Inject
    lateinit var sharePopupViewController: SharePopupViewController

    @Inject
    lateinit var funnyAppFeaturesHelper: GarlaVelAppFeaturesHelper

    @Inject
    lateinit var legalInfoInteractor: LegalInfoInteractor

    @Inject
    lateinit var supportCriterion: SupportCriterion

    @Inject
    lateinit var dataDeletionMviArchCriterion: DataDeletionMviArchCriterion

    /**
     * These view references are assigned in onCreateView and set back to null in onDestroyView, so
     * they are null whenever no view exists. Every use goes through a safe call for that reason.
     */
    private var copyrightText: TextView? = null
    private var faqButton: View? = null
    private var termsButton: View? = null
    private var getSupportButton: View? = null
    private var guidelinesButton: View? = null
    private var guidelinesSeparator: View? = null
    private var privacyButton: View? = null
    private var privacySeparator: View? = null
    private var madeWithFunImage: View? = null
    private var requestPrivacyDeletionButton: View? = null
    private var dataDeletionSection: View? = null
    private var rateButton: View? = null
    private var refundButton: View? = null
    private var shareButton: View? = null

    // Reports a completed share to the server; only Facebook and Twitter are counted.
    private fun ContentAction?.postShare() {
        // The receiver is nullable because the share type comes from an optional intent extra. A
        // null type falls to the else branch, so nothing is posted. The last argument is a short
        // network code, "fb" or "tw".
        when (this) {
            ContentAction.FACEBOOK -> {
                GarlaVelRestRequest.App.post(this@SupportFragment, ACTION_SHARES, null, "fb")
            }
            ContentAction.TWITTER -> {
                GarlaVelRestRequest.App.post(this@SupportFragment, ACTION_SHARES, null, "tw")
            }
            else -> {
            }
        }
    }

    /**
     * Called only when a share result is RESULT_CANCELED. Only WhatsApp, SMS and email produce a
     * snackbar; every other action and a null type are silent.
     */
    private fun showShareError(contentAction: ContentAction?) {
        val resources = resources
        when (contentAction) {
            // WhatsApp uses the generic "client not installed" text, filled with WhatsApp's own
            // share label. SMS and email use dedicated string resources.
            ContentAction.WHATSAPP ->
                AnalyticsHub.getEventStore().showSnackbarMessage(
                    requireView(),
                    resources.getString(
                        R.string.social_nets_error_client_not_installed,
                        resources.getString(R.string.feed_action_share_via_whatsapp)
                    ),
                    0
                )
            ContentAction.SMS ->
                AnalyticsHub.getEventStore().showSnackbar(
                    requireView(),
                    R.string.feed_action_share_no_sms_client_alert,
                    0
                )
            ContentAction.EMAIL ->
                AnalyticsHub.getEventStore().showSnackbar(
                    requireView(),
                    R.string.feed_action_share_no_email_client_alert,
                    0
                )
            else -> {
            }
        }
    }

    /**
     * Every action except COPY goes through ShareHelper.share with SHARE_REQUEST_CODE, so its
     * outcome comes back to handleActivityResult; COPY finishes here with a toast and never
     * reports a share.
     */
    private fun shareContent(contentAction: ContentAction) {
        // Two URL styles are used. INTENT_SEND, Twitter, WhatsApp, VK, Odnoklassniki, SMS, email
        // and LinkedIn get getShareText, which is the short text plus a tagged URL. Facebook,
        // Messenger and copy get only the bare web URL passed through
        // ShareHelper.appendDestination.
        when (contentAction) {
            ContentAction.INTENT_SEND -> {
                val sendBuilder = ShareLinkContent.IntentSendBuilder()
                sendBuilder.contentUrl = getShareText(ShareDestination.INTENT_SEND)
                ShareHelper.share(this, contentAction, sendBuilder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.FACEBOOK -> {
                val fbBuilder = ShareLinkContent.FacebookBuilder()
                fbBuilder.contentUrl = ShareHelper.appendDestination(
                    getString(R.string.support_share_garlavel_web_url),
                    ShareDestination.FACEBOOK
                )
                ShareHelper.share(this, contentAction, fbBuilder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.TWITTER -> {
                val twitterBuilder = ShareLinkContent.TwitterBuilder()
                // Twitter is the only builder here that takes the combined text as contentText
                // rather than contentUrl.
                twitterBuilder.contentText = getShareText(ShareDestination.TWITTER)
                ShareHelper.share(this, contentAction, twitterBuilder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.FACEBOOK_MESSENGER -> {
                val messengerBuilder = ShareLinkContent.FacebookMessengerBuilder()
                messengerBuilder.contentUrl = ShareHelper.appendDestination(
                    getString(R.string.support_share_garlavel_web_url),
                    ShareDestination.FBMSG
                )
                ShareHelper.share(this, contentAction, messengerBuilder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.WHATSAPP -> {
                val builder = ShareLinkContent.GenericBuilder()
                builder.contentUrl = getShareText(ShareDestination.WHATSAPP)
                ShareHelper.share(this, contentAction, builder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.VK -> {
                val builder = ShareLinkContent.GenericBuilder()
                builder.contentUrl = getShareText(ShareDestination.VK)
                ShareHelper.share(this, contentAction, builder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.ODNOKLASSNIKI -> {
                val builder = ShareLinkContent.GenericBuilder()
                builder.contentUrl = getShareText(ShareDestination.ODNOKLASSNIKI)
                ShareHelper.share(this, contentAction, builder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.SMS -> {
                val builder = ShareLinkContent.GenericBuilder()
                builder.contentUrl = getShareText(ShareDestination.SMS)
                ShareHelper.share(this, contentAction, builder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.EMAIL -> {
                val builder = ShareLinkContent.EmailBuilder()
                // The email target is read from the hosting activity, so this branch needs the
                // fragment to be attached; requireActivity throws otherwise.
                builder.emailTarget = ShareHelper.getEmailTarget(requireActivity())
                builder.message = getShareText(ShareDestination.EMAIL)
                ShareHelper.share(this, contentAction, builder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.LINKED_IN -> {
                val builder = ShareLinkContent.GenericBuilder()
                builder.contentUrl = getShareText(ShareDestination.LINKED_IN)
                ShareHelper.share(this, contentAction, builder.build(), SHARE_REQUEST_CODE)
            }
            ContentAction.COPY -> {
                // Copy tags the link with COPY_LINK and uses the short share text as the clipboard
                // label. The link itself is the clip content.
                val shareableLink = ShareHelper.appendDestination(
                    getString(R.string.support_share_garlavel_web_url),
                    ShareDestination.COPY_LINK
                )
                ClipboardHelper.copy(
                    requireActivity(),
                    getString(R.string.support_share_garlavel_short_text),
                    shareableLink
                )
                AnalyticsHub.getEventStore().showToast(
                    this,
                    R.string.feed_action_copy_link_success_notification,
                    0
                )
            }
            else -> {
            }
        }
    }

    /**
     * Builds "<short text> <web url>?s=<destination>" from two string resources and the
     * destination's string form. For example, short text T and URL U with a destination whose
     * string is D give "T U?s=D".
     */
    private fun getShareText(share: ShareDestination): String {
        return String.format(
            "%s %s?s=%s",
            getString(R.string.support_share_garlavel_short_text),
            getString(R.string.support_share_garlavel_web_url),
            share
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with attachToRoot false because the returned root is attached by
        // the fragment framework, not by this call.
        val root = inflater.inflate(R.layout.support, container, false)
        copyrightText = root.findViewById(R.id.support_copyright)
        faqButton = root.findViewById(R.id.support_button_faq)
        termsButton = root.findViewById(R.id.support_button_terms)
        getSupportButton = root.findViewById(R.id.support_button_get_support)
        guidelinesButton = root.findViewById(R.id.support_button_guidelines)
        guidelinesSeparator = root.findViewById(R.id.view_guidelines_separator)
        privacyButton = root.findViewById(R.id.support_button_privacy)
        privacySeparator = root.findViewById(R.id.view_privacy_separator)
        madeWithFunImage = root.findViewById(R.id.ivMadeWithFun)
        requestPrivacyDeletionButton = root.findViewById(R.id.btnRequestPrivacyDeletion)
        dataDeletionSection = root.findViewById(R.id.include6)
        rateButton = root.findViewById(R.id.rate_button)
        refundButton = root.findViewById(R.id.refund_button)
        shareButton = root.findViewById(R.id.share_button)
        // Every click handler calls a private method that logs analytics first and then acts. Most
        // of these listeners are removed again in onDestroyView.
        faqButton?.setOnClickListener { onQAndAClick() }
        guidelinesButton?.setOnClickListener { onGuidelinesClick() }
        termsButton?.setOnClickListener { onTermsOfServiceClick() }
        privacyButton?.setOnClickListener { onPrivacyPolicyClick() }
        getSupportButton?.setOnClickListener { onGetSupportClick() }
        rateButton?.setOnClickListener { onRateAppClick() }
        refundButton?.setOnClickListener { onRefundClick() }
        requestPrivacyDeletionButton?.setOnClickListener { onDataDeletionClick() }
        shareButton?.setOnClickListener { onShareClick() }
        // The version string resource takes two arguments: the app's version name and a fixed
        // literal.
        copyrightText?.text = getString(
            R.string.support_garlavel_version_android,
            AppInfo.getVersionName(),
            "1181828"
        )
        copyrightText?.setLineSpacing(0f, 1.2f)
        // FAQ needs both the FAQ flag to be on and the support criterion not to hide it.
        faqButton?.visibility =
            if (LegalInfoInteractor.Flags.isFaqEnabled() && !supportCriterion.isFaqHidden) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The rate button is tied to the guidelines flag, combined with the criterion's
        // isRateAppHidden.
        rateButton?.visibility =
            if (LegalInfoInteractor.Flags.isGuidelinesEnabled() && !supportCriterion.isRateAppHidden) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The guidelines button and its separator read the same flag, so they always appear or
        // disappear together.
        guidelinesButton?.visibility =
            if (LegalInfoInteractor.Flags.isGuidelinesEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        guidelinesSeparator?.visibility =
            if (LegalInfoInteractor.Flags.isGuidelinesEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        madeWithFunImage?.visibility =
            if (FeatureRegistry.config.isMadeWithFunEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The deletion button and its surrounding section share one feature check, so the section
        // is never shown without the button.
        requestPrivacyDeletionButton?.visibility =
            if (funnyAppFeaturesHelper.dataDeletionRequestFeature.isEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        dataDeletionSection?.visibility =
            if (funnyAppFeaturesHelper.dataDeletionRequestFeature.isEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The privacy button and its separator follow the same flag, as the guidelines pair does.
        privacyButton?.visibility =
            if (LegalInfoInteractor.Flags.isPrivacyEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        privacySeparator?.visibility =
            if (LegalInfoInteractor.Flags.isPrivacyEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set up here rather than in onCreateView because the view now exists.
        ToolbarUtils.setToolbar(context, this, toolbar)
        // Binding here pairs with unbind in onDestroyView, so the popup controller is bound only
        // while this fragment's view lives.
        sharePopupViewController.bind()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only SHARE_REQUEST_CODE is handled; results for any other request code are ignored.
        when (requestCode) {
            SHARE_REQUEST_CODE -> {
                // The extra is cast to a nullable ContentAction, so null data or a missing extra
                // gives null. Both postShare and showShareError accept null and do nothing with
                // it.
                val shareType = data?.getSerializableExtra(INTENT_SHARE_TYPE) as ContentAction?
                when (resultCode) {
                    // Any result code other than OK or CANCELED is ignored.
                    Activity.RESULT_OK -> shareType.postShare()
                    Activity.RESULT_CANCELED -> showShareError(shareType)
                    else -> {
                    }
                }
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Hiding the popup when the fragment becomes invisible keeps it from staying on screen
        // over another page.
        if (!visible) {
            sharePopupViewController.hidePopup()
        }
    }

    override fun onDestroyView() {
        // The popup is unbound first, then click listeners are removed and view references are
        // dropped. This happens before super, so none of them outlive the destroyed view.
        sharePopupViewController.unbind()
        faqButton?.setOnClickListener(null)
        guidelinesButton?.setOnClickListener(null)
        termsButton?.setOnClickListener(null)
        privacyButton?.setOnClickListener(null)
        getSupportButton?.setOnClickListener(null)
        shareButton?.setOnClickListener(null)
        rateButton?.setOnClickListener(null)
        requestPrivacyDeletionButton?.setOnClickListener(null)
        copyrightText = null
        faqButton = null
        termsButton = null
        getSupportButton = null
        guidelinesButton = null
        guidelinesSeparator = null
        privacyButton = null
        privacySeparator = null
        madeWithFunImage = null
        requestPrivacyDeletionButton = null
        dataDeletionSection = null
        rateButton = null
        refundButton = null
        shareButton = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The popup is hidden again here in case it is still showing when the fragment itself is
        // destroyed, not only its view.
        sharePopupViewController.hidePopup()
        super.onDestroy()
    }

    private fun onPrivacyPolicyClick() {
        // Each click handler follows the same order: it sends a fixed key to
        // settingsAnalytics.trackClick, then delegates to the interactor or opens a screen.
        settingsAnalytics.trackClick("privacy_policy")
        legalInfoInteractor.openPrivacyPolicy()
    }

    private fun onGetSupportClick() {
        settingsAnalytics.trackClick("get_support")
        startActivity(Intent(activity, FeedbackActivity::class.java))
    }

    private fun onRateAppClick() {
        settingsAnalytics.trackClick("rate_app")
        showRateAppDialog()
    }

    private fun onRefundClick() {
        settingsAnalytics.trackClick("refund")
        // The refund screen is added, not replaced, into the activity's R.id.fragment container,
        // so this fragment stays beneath it. It is created from its class with no arguments and
        // tagged SUPPORT_REFUND_TAG.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment, SupportRefundFragment::class.java, null, SUPPORT_REFUND_TAG)
            .commit()
    }

    private fun showRateAppDialog() {
        // The dialog is shown through childFragmentManager under TAG, so it belongs to this
        // fragment rather than to the activity.
        RateFragment
            .newInstance(
                null,
                getString(R.string.support_group_help_rate_app_dialog_text),
                getString(R.string.general_sure),
                null,
                getString(R.string.general_not_now)
            ).show(childFragmentManager, TAG)
    }

    private fun onDataDeletionClick() {
        settingsAnalytics.trackClick("data_deletion")
        openDataDeletion()
    }

    private fun openDataDeletion() {
        // The criterion chooses between two deletion screens. Both are added into R.id.fragment
        // under distinct tags. The newer one is created by the fragment manager from its class;
        // the older one is built with newInstance.
        if (dataDeletionMviArchCriterion.isEnabled) {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.fragment,
                CreateDataDeletionRequestFragment2::class.java,
                null,
                CREATE_DATA_DELETION_REQUEST_FRAGMENT_2_TAG
            ).commit()
        } else {
            val fragment = CreateDataDeletionRequestFragment.newInstance()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment, fragment, CREATE_DATA_DELETION_REQUEST_FRAGMENT_TAG)
                .commit()
        }
    }

    private fun onShareClick() {
        // The popup passes the chosen action to shareContent, which starts the share whose result
        // later arrives in handleActivityResult.
        sharePopupViewController.show { shareContent(it) }
    }

    private fun onQAndAClick() {
        settingsAnalytics.trackClick("q_and_a")
        legalInfoInteractor.openQAndA()
    }

    private fun onGuidelinesClick() {
        settingsAnalytics.trackClick("guidelines")
        legalInfoInteractor.openGuidelines()
    }

    private fun onTermsOfServiceClick() {
        settingsAnalytics.trackClick("terms_of_service")
        legalInfoInteractor.openTermsOfService()
    }

    /**
     * SHARE_REQUEST_CODE must stay the same value passed to ShareHelper.share and checked in
     * handleActivityResult. INTENT_SHARE_TYPE is the extra key read from the share result intent.
     */
    companion object {

        /**
         * TAG is used as the fragment tag for the rate dialog.
         */
        private val TAG = SupportFragment::class.java.simpleName
        private const val ACTION_SHARES = "post.shares"
        private const val SHARE_REQUEST_CODE = 204
        private const val INTENT_SHARE_TYPE = "INTENT_SHARE_TYPE"
        private const val CREATE_DATA_DELETION_REQUEST_FRAGMENT_TAG =
            "CreateDataDeletionRequestFragment"
        private const val CREATE_DATA_DELETION_REQUEST_FRAGMENT_2_TAG =
            "CreateDataDeletionRequestFragment2"
        private const val SUPPORT_REFUND_TAG = "SupportRefundFragment"
    }

}
