/*
 * Binds the promote-account popup and runs the purchase it starts. attach puts the price on the
 * promote button and wires both clicks. A promote click tracks analytics, shows a progress dialog
 * and observes the purchase flow. That observation is bound to presenterLifecycle, which attach
 * and detach open and close. When the purchase succeeds, the outcome callbacks mark the current
 * user as promoted in the shared view model. On every outcome they hide the dialog and close the
 * sheet.
 */
package mobi.garlavel.inapp.promote.account.popup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import co.`milavia`.bricks.extras.activity.BaseActivity

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.commons.PresenterLifecycle
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetInteractions
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel
import mobi.garlavel.inapp.InAppAnalyticsManager
import mobi.garlavel.inapp.InAppDialogs
import mobi.garlavel.inapp.InAppManager
import mobi.garlavel.inapp.PurchaseFlowObserver
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus

class PromoteAccountBottomSheetPresenter @Inject constructor(
        private val activity: BaseActivity,
        private val viewModel: ElementTopUserViewModel,
        private val inAppAnalyticsManager: InAppAnalyticsManager,
        private val promoteAccountStatusDialogController: PromoteAccountStatusDialogController,
        private val baseBottomSheetInteractions: BaseBottomSheetInteractions,
        private val manager: InAppManager
) : Presenter {

    /**
     * Set only in attach, so detach or any purchase callback that runs before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: ViewHolder
    private val presenterLifecycle = PresenterLifecycle()

    private fun onPromoteClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startPurchase()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        baseBottomSheetInteractions.dismiss()
    }

    /**
     * The price is read again on each click and sent as amount plus currency code. The button is
     * disabled until an outcome arrives, so repeated taps cannot start a second purchase.
     */
    private fun startPurchase() {
        val promoteAccountPrice = manager.promoteAccountPrice
        inAppAnalyticsManager.trackBuyPromoteClick(promoteAccountPrice.priceAmount, promoteAccountPrice.currencyCode)
        (viewHolder.containerView?.findViewById<View>(R.id.btnPromoteAccountPopupPromote) as Button).isEnabled = false
        promoteAccountStatusDialogController.setProgress()
        promoteAccountStatusDialogController.setDialogVisibility(true)
        // Outcomes are delivered through presenterLifecycle, which ties them to the attach and
        // detach window.
        manager.buyPromoteAccount(activity).observe(presenterLifecycle, purchaseStatusObserver)
    }

    override fun attach(view: View, args: Bundle) {
        // The holder is stored in the field only after the listeners and the price label are set
        // up.
        val viewHolder = NewBaseControllerViewHolder(view)
        (viewHolder.containerView?.findViewById<View>(R.id.btnPromoteAccountPopupPromote) as Button).setOnClickListener(::onPromoteClick)
        (viewHolder.containerView?.findViewById<View>(R.id.btnPromoteAccountPopupClose) as ImageView).setOnClickListener(::onCloseClick)
        (viewHolder.containerView?.findViewById<View>(R.id.btnPromoteAccountPopupPromote) as Button).text = activity.getString(R.string.iap_buy_for, manager.promoteAccountPrice.price)
        this.viewHolder = viewHolder
        presenterLifecycle.attach()
    }

    override fun detach() {
        // Detaching runs in reverse of attach: the lifecycle is closed first, then listeners are
        // cleared and the holder is unbound.
        presenterLifecycle.detach()
        (viewHolder.containerView?.findViewById<View>(R.id.btnPromoteAccountPopupClose) as ImageView).setOnClickListener(null)
        (viewHolder.containerView?.findViewById<View>(R.id.btnPromoteAccountPopupPromote) as Button).setOnClickListener(null)
        viewHolder.unbind()
    }

    private val purchaseStatusObserver = object : PurchaseFlowObserver() {

        override fun onCompleted() {
            viewModel.apply {
                // The view model gets Long.MAX_VALUE as the status value, and its flags ask for
                // the current user to be inserted rather than removed.
                promotionStatus = PromoteAccountStatus(Long.MAX_VALUE, isHidden = false)
                shouldRemoveCurrentUser = false
                shouldInsertCurrentUser = true
            }
            (viewHolder.containerView?.findViewById<View>(R.id.btnPromoteAccountPopupPromote) as Button).isEnabled = true
            promoteAccountStatusDialogController.setSuccess()
            // Unlike the failure paths, the success path hides the dialog with a second argument
            // of 1000L.
            promoteAccountStatusDialogController.setDialogVisibility(false, 1000L)
            baseBottomSheetInteractions.dismiss()
        }

        // On a store failure the dialog is hidden and the sheet is dismissed at once, with no
        // error shown.
        override fun onFailedOnStore() {
            (viewHolder.containerView?.findViewById<View>(R.id.btnPromoteAccountPopupPromote) as Button).isEnabled = true
            promoteAccountStatusDialogController.setDialogVisibility(false)
            baseBottomSheetInteractions.dismiss()
        }

        // errorCode is ignored. The sheet is dismissed only from the error dialog's callback, so
        // it stays open while the error is shown.
        override fun onFailedOnBackend(errorCode: Int?) {
            (viewHolder.containerView?.findViewById<View>(R.id.btnPromoteAccountPopupPromote) as Button).isEnabled = true
            promoteAccountStatusDialogController.setDialogVisibility(false)
            InAppDialogs.showBackendPurchaseError(activity) { baseBottomSheetInteractions.dismiss() }
        }
    }
}
