/*
 * Drives the email verification screen. On attach it reads the trigger from the arguments, uses it
 * to choose the title, shows the session email and wires three click listeners. The verify tap
 * logs an event and asks the view model to verify. The view model's resource stream feeds
 * ProgressErrorObserver, which shows or hides the progress dialog, finishes the activity with
 * RESULT_OK on success and passes errors to RequestErrorConsumer. Call attach before detach,
 * because detach reads the holder that attach creates.
 */
package mobi.garlavel.social.auth.email.verification.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.note.controller.NoteController
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.email.verification.viewmodel.EmailVerificationViewModel
import mobi.garlavel.util.viewholder.safeUnbind

@FragmentScope
class EmailVerificationPresenter @Inject constructor(
    private val rootNavigationController: RootNavigationController,
    private val viewModel: EmailVerificationViewModel,
    private val innerEventsTracker: InnerEventsTracker,
    private val authSessionManager: AuthSessionManager,
    activity: Activity,
    progressDialogController: ProgressDialogController,
    requestErrorConsumer: RequestErrorConsumer) : Presenter {

    /**
     * Calling detach before attach throws UninitializedPropertyAccessException, because this is
     * only assigned in attach.
     */
    private lateinit var viewHolder: BaseControllerViewHolder

    /**
     * Null until attach. The analytics hooks skip tracking while it is null, but the verify tap
     * asserts that it is non-null.
     */
    private var verificationTrigger: String? = null

    /**
     * Built at construction, so its init registers the error callbacks once for each presenter.
     */
    private val errorObserver = ProgressErrorObserver(activity, progressDialogController, requestErrorConsumer)

    override fun attach(view: View, args: Bundle) {
        viewHolder = BaseControllerViewHolder(view).also {
            // A missing key throws. getTitleResId then throws for any value outside its four
            // cases, so only those triggers pass attach; "comment", for example, picks the
            // add-comment title.
            verificationTrigger = args.getString("EmailVerificationActivity.VERIFY_TRIGGER_KEY")
                    ?: throw IllegalArgumentException("verification type is null")
            (it.containerView?.findViewById<View>(R.id.confirmEmailTitle) as TextView).setText(getTitleResId(
                    verificationTrigger!!))
            (it.containerView?.findViewById<View>(R.id.confirmEmail) as TextView).text = authSessionManager.authSession.email
            (it.containerView?.findViewById<View>(R.id.confirmEmail) as TextView).setOnClickListener(this::onChangeEmailClicked)
            (it.containerView?.findViewById<View>(R.id.emailConfirmButton) as TextView)
                    .setOnClickListener(this::onVerifyEmailClicked)
            (it.containerView?.findViewById<View>(R.id.changeEmailButton) as TextView)
                    .setOnClickListener(this::onChangeEmailButtonClicked)
        }

        // observeForever is not tied to any lifecycle, so the observer stays registered until
        // detach removes it.
        viewModel.data.observeForever(errorObserver)
    }

    /**
     * Removes the listeners so the views no longer hold method references to this presenter.
     */
    override fun detach() {
        viewModel.data.removeObserver(errorObserver)
        (viewHolder.containerView?.findViewById<View>(R.id.confirmEmail) as TextView).setOnClickListener(null)
        (viewHolder.containerView?.findViewById<View>(R.id.emailConfirmButton) as TextView).setOnClickListener(null)
        (viewHolder.containerView?.findViewById<View>(R.id.changeEmailButton) as TextView).setOnClickListener(null)
        viewHolder.safeUnbind()
    }

    fun onAppearedChanged(isAppeared: Boolean) {
        // Tracks only when the screen appears, not when it disappears.
        if (isAppeared) verificationTrigger?.run { innerEventsTracker.trackVerifyEmailViewed(this) }
    }

    fun onBackPressed() {
        verificationTrigger?.run { innerEventsTracker.trackVerifyEmailClosed(this) }
    }

    private fun onVerifyEmailClicked(v: View) {
        // The listener is set only in attach, after the trigger has been assigned, so the
        // assertion holds for taps.
        innerEventsTracker.trackVerifyEmailTapped(verificationTrigger!!)
        viewModel.verifyEmail()
    }

    private fun onChangeEmailClicked(v: View) {
        // Tapping the email text and tapping the change button both open the same destination with
        // no arguments.
        rootNavigationController.navigateToWithReorderingAllowed("ChangeEmailFragment",
                null)
    }

    private fun onChangeEmailButtonClicked(v: View) {
        rootNavigationController.navigateToWithReorderingAllowed("ChangeEmailFragment",
                null)
    }

    companion object {
        /**
         * Maps each trigger to its title string; any other value throws.
         */
        @StringRes
        private fun getTitleResId(triggerType: String) =
                when (triggerType) {
                    "meme" -> R.string.email_verification_add_content_title
                    "comment" -> R.string.email_verification_add_comment_title
                    "message" -> R.string.email_verification_join_chat_title
                    "achievement" -> R.string.achievements_popup_verify_email
                    else -> throw IllegalArgumentException("invalid trigger type = $triggerType")
                }
    }

    /**
     * Turns view model resource states into dialog, result and error-note side effects on the
     * hosting activity.
     */
    private class ProgressErrorObserver(
        private val activity: Activity,
        private val progressDialogController: ProgressDialogController,
        private val requestErrorConsumer: RequestErrorConsumer) : Observer<Resource<Void>> {

        /**
         * Lazy, so the content view is first looked up when a note is shown, after the activity
         * has its layout.
         */
        private val contentView by lazy {
            activity.findViewById<View>(android.R.id.content)!!
        }

        init {
            // Each callback shows one fixed string for its error kind and ignores the error's
            // details.
            requestErrorConsumer.apply {
                setNetErrorConsumer { onNetError(it) }
                setRestErrorConsumer { onRestError(it) }
                setGeneralErrorConsumer { onGeneralError(it) }
            }
        }

        private fun onNetError(e: NetError) {
            showErrorNote(R.string.error_connection_general)
        }

        private fun onRestError(e: FunCorpRestError) {
            showErrorNote(R.string.error_api_wrong_code)
        }

        private fun onGeneralError(e: Throwable) {
            showErrorNote(R.string.error_webapps_general)
        }

        private fun showErrorNote(@StringRes stringId: Int) {
            NoteController.snacks().showNotification(contentView, stringId)
        }

        override fun onChanged(resource: Resource<Void>?) {
            // The first matching state wins. A resource that matches no state leaves the UI
            // unchanged.
            when {
                Resource.isSuccess(resource) -> activity.run {
                    // Sets the result before calling finish, so the caller receives RESULT_OK; the
                    // dialog is hidden after finish is called.
                    setResult(Activity.RESULT_OK)
                    finish()
                    progressDialogController.hideDialog()
                }
                Resource.isLoading(resource) -> progressDialogController.showDialog()
                Resource.isError(resource) -> {
                    progressDialogController.hideDialog()
                    // The error is passed through the safe call, so a null resource sends null.
                    requestErrorConsumer.accept(resource?.error)
                }
                Resource.isCancelled(resource) -> progressDialogController.hideDialog()
            }
        }
    }
}
