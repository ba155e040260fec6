/*
 * Loads the current account promotion status off the main thread, then shows a bottom sheet whose
 * mode depends on that status. While loading, the status dialog controller shows progress, and it
 * hides the dialog on error or when the status stream completes. Each status is saved to the view
 * model before the sheet is built.
 */
package mobi.garlavel.inapp.promote.account

import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.inapp.promote.account.model.repository.PromoteAccountRepository
import mobi.garlavel.inapp.promote.account.popup.PendingAccountPromotionBottomSheetPresenter
import mobi.garlavel.inapp.promote.account.popup.PromoteAccountBottomSheetFragment

/**
 * Displays promote account bottom sheet.
 * */
class PromoteAccountBottomSheetDisplayer @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val viewModel: ElementTopUserViewModel,
    private val statusDialogController: PromoteAccountStatusDialogController,
    private val repository: PromoteAccountRepository
) {

    /**
     * The observable is cold, so nothing runs until it is subscribed. Through switchMap, a new
     * status emission disposes the previous inner observable, which dismisses the earlier sheet.
     */
    fun show(): Observable<Unit> = repository
        .getCurrentPromotionStatus()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { disposable ->
            statusDialogController.setDialogVisibility(true, SHOW_LOADING_DELAY_MILLIS)
            // The progress state is set right away, while showing the dialog is delayed by
            // SHOW_LOADING_DELAY_MILLIS.
            statusDialogController.setProgress()
        }
        .doOnError {
            statusDialogController.setDialogVisibility(false)
        }
        .doOnComplete {
            statusDialogController.setDialogVisibility(false)
        }
        .switchMap { response ->
            viewModel.promotionStatus = response.data

            createBottomSheet(response.data)
        }

    private fun createBottomSheet(data: PromoteAccountStatus?): Observable<Unit> {
        val bottomSheetFragment = PromoteAccountBottomSheetFragment()
        // A null status selects promote mode. Any status selects pending mode and stores that
        // status in the fragment arguments.
        if (data == null) {
            bottomSheetFragment.mode = PromoteAccountBottomSheetFragment.Mode.MODE_PROMOTE_ACCOUNT
        } else {
            bottomSheetFragment.mode = PromoteAccountBottomSheetFragment.Mode.MODE_PENDING_PROMOTION
            bottomSheetFragment.arguments =
                PendingAccountPromotionBottomSheetPresenter.fillArgs(bottomSheetFragment.arguments, data)
        }
        // On subscription, this shows the sheet on the main thread (set by observeOn upstream),
        // emits Unit and completes. Disposing it dismisses the sheet.
        return Observable.fromCallable {
            bottomSheetFragment.show(
                fragmentManager,
                DIALOG_TAG
            )
        }
            .doOnDispose {
                bottomSheetFragment.dismiss()
            }
    }

    private companion object {
        /**
         * Delay before the loading dialog is shown.
         * */
        const val SHOW_LOADING_DELAY_MILLIS: Long = 500

        /**
         * Tag to identify we have bottom sheet window.
         * */
        const val DIALOG_TAG = "mobi.garlavel.inapp.promote.account." +
            "profile.PromoteAccountProfilePresenter.DIALOG_TAG"
    }
}
