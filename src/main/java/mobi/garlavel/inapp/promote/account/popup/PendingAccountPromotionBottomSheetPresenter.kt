/*
 * Drives the promoted-account bottom sheet. attach reads a promotion status from the Bundle that
 * fillArgs built, fills in the description and wires the cancel and close buttons. A cancel click
 * calls the repository on an IO thread, disables the button and shows progress until the result
 * arrives on the main thread. On success it flags the shared view model to drop the current user
 * and dismisses the sheet; on failure it shows a snackbar. attach must run before detach, which
 * disposes pending requests and clears listeners.
 */
package mobi.garlavel.inapp.promote.account.popup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetInteractions
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.inapp.promote.account.model.repository.PromoteAccountRepository
import mobi.garlavel.inapp.promote.account.showProgress
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.GarlaVelUtils

class PendingAccountPromotionBottomSheetPresenter @Inject constructor(
    private val repository: PromoteAccountRepository,
    private val viewModel: ElementTopUserViewModel,
    private val statusDialogController: PromoteAccountStatusDialogController,
    private val baseBottomSheetInteractions: BaseBottomSheetInteractions
) : Presenter {

    private val disposables = CompositeDisposable()
    private lateinit var viewHolder: ViewHolder

    /**
     * Each click starts a new request, and the button is disabled once the request is subscribed,
     * so taps are blocked while a request is in flight; view anchors the error snackbar and v is
     * unused.
     */
    private fun subscribeCancelPromotion(holder: NewBaseControllerViewHolder, view: View, v: View?) {
        repository.cancelPromotion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable ->
                onCancelPromotionStarted(holder, disposable)
            }
            .subscribe({ response ->
                onCancelPromotionSuccess(holder, response)
            }, { error ->
                onCancelPromotionError(view, holder, error)
            }).addToDisposable(disposables)
    }

    private fun onCancelPromotionError(
        view: View,
        holder: NewBaseControllerViewHolder,
        @Suppress("UNUSED_PARAMETER") e: Throwable
    ) {
        NoteController.snacks().showNotification(view, R.string.general_error)
        // Both outcomes re-enable the button and hide the progress dialog, so a failure leaves the
        // sheet open for a retry.
        holder.containerView?.findViewById<Button>(R.id.btnPromotedAccountPopupCancelPromotion)!!.isEnabled = true
        statusDialogController.setDialogVisibility(false)
    }

    private fun onCancelPromotionSuccess(
        holder: NewBaseControllerViewHolder,
        @Suppress("UNUSED_PARAMETER") response: RestResponse<Void>
    ) {
        // The flags go on the activity-scoped view model, so any other reader of that shared
        // instance sees the current user marked for removal rather than insertion.
        viewModel.shouldInsertCurrentUser = false
        viewModel.shouldRemoveCurrentUser = true
        holder.containerView?.findViewById<Button>(R.id.btnPromotedAccountPopupCancelPromotion)!!.isEnabled = true
        statusDialogController.setDialogVisibility(false)
        baseBottomSheetInteractions.dismiss()
    }

    private fun onCancelPromotionStarted(
        holder: NewBaseControllerViewHolder,
        @Suppress("UNUSED_PARAMETER") disposable: Disposable
    ) {
        holder.containerView?.findViewById<Button>(R.id.btnPromotedAccountPopupCancelPromotion)!!.isEnabled = false
        // The value 500 is passed to the package's showProgress extension; the dialog stays up
        // until the success or error handler hides it.
        statusDialogController.showProgress(500)
    }

    private fun onCloseClick(view: View) {
        baseBottomSheetInteractions.dismiss()
    }

    @Suppress("SameParameterValue")
    private fun buildDescription(context: Context, status: PromoteAccountStatus): String {
        // Hidden promotions use the cancelled text and others use the description template; both
        // receive the formatted expiry date as their argument.
        val baseTextRes: Int
        if (status.isHidden) {
            baseTextRes = R.string.promoted_account_popup_cancelled_description
        } else {
            baseTextRes = R.string.promoted_account_popup_description_template
        }

        // The expiry is stored in seconds and Date needs milliseconds, so 1700000000 becomes
        // 1700000000000.
        val date = Date(TimeUnit.SECONDS.toMillis(status.expireTimestampSec))
        val dateFormat = GarlaVelUtils.getDateFormat(context.getString(R.string.promoted_account_popup_date_format))

        return context.getString(baseTextRes, dateFormat.format(date))
    }

    override fun attach(view: View, args: Bundle) {
        // The status must have been stored through fillArgs; if the entry is missing, !! throws
        // here.
        val status = args.getParcelable<PromoteAccountStatus>(PROMOTION_STATUS_ARG)!!

        val holder = NewBaseControllerViewHolder(view)
        holder.containerView?.findViewById<TextView>(R.id.textPromotedAccountPopupDescription)!!.text =
            buildDescription(view.context, status)
        // The cancel button is shown only when the promotion is not hidden, which matches the
        // description chosen in buildDescription.
        ViewUtils.setViewVisibility(
            holder.containerView?.findViewById<View>(R.id.btnPromotedAccountPopupCancelPromotion),
            !status.isHidden
        )

        holder.containerView?.findViewById<Button>(R.id.btnPromotedAccountPopupCancelPromotion)!!.let {
            it.setOnClickListener { v ->
                subscribeCancelPromotion(holder, view, v)
            }
        }
        holder.containerView?.findViewById<ImageView>(R.id.btnPromotedAccountPopupClose)!!.setOnClickListener {
            onCloseClick(it)
        }

        // Stored for detach; calling detach without a prior attach throws because this lateinit is
        // still unset.
        viewHolder = holder
    }

    override fun detach() {
        // Clearing disposes an in-flight cancel request so no callback reaches the view after
        // detach; the composite stays usable for a later attach.
        disposables.clear()
        statusDialogController.setDialogVisibility(false)
        viewHolder.containerView?.findViewById<ImageView>(R.id.btnPromotedAccountPopupClose)!!.setOnClickListener(null)
        viewHolder.containerView?.findViewById<Button>(R.id.btnPromotedAccountPopupCancelPromotion)!!
            .setOnClickListener(null)
    }

    companion object {
        private const val PROMOTION_STATUS_ARG =
            "mobi.garlavel.inapp.promote.account.popup.PendingAccountPromotionBottomSheetPresenter.PROMOTION_STATUS_ARG"

        /**
         * Reuses the given Bundle when one is passed, otherwise creates one, and returns it with
         * the status stored under the private key that attach reads.
         */
        fun fillArgs(args: Bundle?, status: PromoteAccountStatus): Bundle {
            return (args ?: Bundle()).apply { putParcelable(PROMOTION_STATUS_ARG, status) }
        }
    }
}
