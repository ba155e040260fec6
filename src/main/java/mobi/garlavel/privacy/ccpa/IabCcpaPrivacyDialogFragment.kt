/*
 * Shows the CCPA consent dialog with HTML notice texts and wires its two buttons to the shared
 * dialogController. Accepting reports acceptance and dismisses the dialog. Refusing reports
 * refusal and then, depending on screenCriterion, either asks the backend to delete CCPA and
 * general privacy consent behind a progress dialog, or shows an alert that completes when
 * acknowledged. Click subscriptions are added to the base class's disposables.
 */
package mobi.garlavel.privacy.ccpa

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.dialog.AlertBuilder
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.common.CustomTagHandler
import mobi.garlavel.privacy.common.PrivacyDialogFragment
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.social.auth.utils.CancelableProgressDialogController

class IabCcpaPrivacyDialogFragment : PrivacyDialogFragment() {

    @Inject
    lateinit var customTagHandler: CustomTagHandler
    override val dialogType: PrivacyType = PrivacyType.CCPA

    /**
     * Lazy because requireActivity only works once the fragment is attached, and the controller is
     * needed only when a reset request runs.
     */
    private val progressDialogController by lazy {
        CancelableProgressDialogController(requireActivity().supportFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<View>(R.id.bPrivacyPopupAgree)!!
            .clicks()
            .doOnNext { onAcceptClicked() }
            .subscribe()
            .addToDisposable(disposables)
        // switchMap disposes the previous refuse action on a new click, which dismisses a
        // still-open alert or drops an in-flight reset; onRefuseClicked reports the refusal before
        // each action starts.
        requireView().findViewById<View>(R.id.bPrivacyPopupDontAgree)!!
            .clicks()
            .doOnNext { onRefuseClicked() }
            .switchMap { resolveRefuseAction() }
            .subscribe()
            .addToDisposable(disposables)
        setHtmlText(
            requireView().findViewById<TextView>(R.id.tvPrivacyNoticeText)!!,
            getString(R.string.ccpa_privacy_notice_popup_text)
        )
        setHtmlText(
            requireView().findViewById<TextView>(R.id.tvPrivacyPolicyText)!!,
            getString(R.string.ccpa_privacy_policy_popup_text)
        )
        setHtmlText(
            requireView().findViewById<TextView>(R.id.tvCcpaNoticeText)!!,
            getString(R.string.ccpa_notice_popup_text)
        )
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.dialog_privacy_ccpa_popup

    /**
     * On the settings screen a refusal resets stored consent; elsewhere it only shows the
     * explanatory alert.
     */
    private fun resolveRefuseAction(): Observable<out Any> =
        if (screenCriterion.isSettings()) resetPrivacyObservable
        else refuseDialogObservable

    private val refuseDialogObservable: Observable<out Any>
        get() = Observable.create<Any> { emitter ->
            val dialog = createRefuseDialog { emitter.onComplete() }
            // Dismisses the alert when the subscription ends, including when switchMap or the
            // disposables drop it.
            emitter.setCancellable { dialog.dismiss() }
            dialog.show()
        }

    private val resetPrivacyObservable: Observable<out Any>
        get() {
            // Joins backend names in list order, giving "ccpa,privacy".
            val permissions = arrayListOf(PrivacyType.CCPA, PrivacyType.PRIVACY)
                .joinToString(",") { it.backendPermission }
            // onResetPrivacy runs only for emitted results. Errors show a connection snackbar and
            // are turned into an empty stream, so the refuse click subscription keeps running for
            // later clicks.
            return GarlaVelPrivacyRequest.Privacy.deletePrivacyWithPermissions(permissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progressDialogController.showProgress() }
                .doFinally { progressDialogController.hideProgress() }
                .doOnNext { dialogController.onResetPrivacy(PrivacyType.CCPA) }
                .doOnError { NoteController.snacks().showNotification(this, R.string.error_connection_general) }
                .onErrorResumeNext(Function { Observable.empty() })
        }

    private fun onRefuseClicked() {
        dialogController.onRefuse(dialogType)
    }

    private fun onAcceptClicked() {
        dialogController.onAccept(dialogType)
        // Dismisses with state loss allowed, so a click arriving after the state is saved does not
        // throw.
        dismissAllowingStateLoss()
    }

    private fun setHtmlText(textView: TextView, html: String) {
        // Legacy mode with customTagHandler handles tags the parser does not know; the link
        // movement method makes links in the text clickable.
        textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, customTagHandler)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createRefuseDialog(action: () -> Unit): AlertDialog = AlertBuilder(requireActivity())
        .setTitle(R.string.privacy_gdpr_alert_dialog_title)
        .setMessage(R.string.privacy_policy_please_agree_dialog_text)
        .setPositiveButton(R.string.privacy_policy_popup_got_it) { _, _ -> action() }
        .create()
}
