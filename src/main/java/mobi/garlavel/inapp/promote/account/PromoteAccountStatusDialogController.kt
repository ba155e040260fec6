package mobi.garlavel.inapp.promote.account

import co.`milavia`.bricks.extras.activity.BaseActivity
import co.`milavia`.bricks.utils.states.StateMachine
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.fragment.StatusDialogFragment

/**
 * Controller to display progress/success status dialog of account promotion.
 */
@ActivityScope
class PromoteAccountStatusDialogController @Inject constructor(
    private val activity: BaseActivity
) : Controller {

    /**
     * Lazy, so one dialog instance is created on first use and shared by show, dismiss and the
     * state setters.
     */
    private val fragmentLazy = lazy {
        StatusDialogFragment().apply {
            setDialogTheme(R.style.Theme_GarlaVel_Dialog_Progress_Blue)
        }
    }

    private val fragment: StatusDialogFragment
        get() = fragmentLazy.value

    /**
     * State machine is used to apply a delay to dialog visibility changes.
     * */
    private val stateMachine =
        StateMachine(false, object : StateMachine.StateChangeListener<Boolean> {
            override fun onStateChanged(
                oldState: Boolean,
                newState: Boolean
            ) {
                // Every state change applied by the machine, delayed or not, ends up here.
                updateDialog(newState)
            }
        })

    fun setDialogVisibility(visible: Boolean, delayMillis: Long = 0L) {
        stateMachine.gotoState(visible, delayMillis)
    }

    fun setProgress() {
        // The processing state is not cancelable, so the user cannot close the dialog while the
        // request runs. The success state can be closed.
        fragment.setState(processingState)
    }

    fun setSuccess() {
        fragment.setState(successState)
    }

    override fun attach() {
        // Do nothing
    }

    override fun detach() {
        // A visibility change still waiting on its delay is applied at once before the machine is
        // cleared, so detaching leaves the dialog as last requested.
        stateMachine.getPendingState()?.let {
            updateDialog(it)
        }
        stateMachine.clear()
    }

    private fun updateDialog(visible: Boolean) {
        if (visible) {
            val it = fragment
            val fragmentManager = activity.supportFragmentManager
            // Uses the tag so a dialog already in the fragment manager is not added twice.
            it.showIfNeeded(fragmentManager, DIALOG_TAG)
        } else {
            fragment.dismiss()
        }
    }

    companion object {
        const val SUCCESS_SHOW_TIME_MILLIS: Long = 1000

        /**
         * We use this value to configure popup when promotion request is in progress.
         * */
        private val processingState = StatusDialogFragment.State(
            showProgress = true,
            dialogCancelable = false,
            textResId = R.string.general_processing
        )
        /**
         * We use this value to configure StatusDialogFragment when promotion request completed
         * successfully.
         * */
        private val successState = StatusDialogFragment.State(
            dialogCancelable = true,
            iconResId = R.drawable.ic_complete,
            textResId = R.string.promote_account_popup_success,
            showProgress = false
        )
        /**
         * Tag to identify we have progress window.
         * */
        private const val DIALOG_TAG = "mobi.garlavel.inapp.promote.account.popup." +
            "PromoteAccountBottomSheetPresenter.PROGRESS_TAG"
    }
}
