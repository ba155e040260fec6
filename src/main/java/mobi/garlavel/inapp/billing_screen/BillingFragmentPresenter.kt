/*
 * Drives the purchases screen. attach wraps the view in a BillingViewHolder, subscribes to its
 * restore and retry clicks and starts a load. A load fetches active purchases off the main thread,
 * appends purchases kept locally but not yet validated, and hands the combined list to a new
 * BillingAdapter. The isLoading flag and the CompositeDisposable are shared state that detach
 * resets, and attach must run before anything else because context and viewHolder are set only
 * there.
 */
package mobi.garlavel.inapp.billing_screen

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.inapp.InAppPurchaseRepository
import mobi.garlavel.inapp.nicks.UserColorRepository
import mobi.garlavel.rest.inapps.ActivePurchasesResponse
import mobi.garlavel.rest.retrofit.RestResponse

@FragmentScope
class BillingFragmentPresenter @Inject constructor(
    private val inAppRepository: InAppPurchaseRepository,
    private val userColorRepository: UserColorRepository
) : Presenter {

    private val disposables = CompositeDisposable()
    private lateinit var context: Context
    private lateinit var viewHolder: BillingViewHolder
    private var dialog: AlertDialog? = null
    /**
     * True while a request is in flight; reset on success, on failure and on detach.
     */
    private var isLoading = false

    override fun attach(view: View, args: Bundle) {
        context = view.context

        viewHolder = BillingViewHolder(view)

        viewHolder.restoreClick().subscribe(::onRestoreClicked)
            .addToDisposable(disposables)

        viewHolder.retryClick().subscribe(::onRetryClicked)
            .addToDisposable(disposables)

        loadPurchases();
    }

    override fun detach() {
        dialog?.dismiss()
        dialog = null

        // Clearing disposes the click subscriptions and any pending request, whose callbacks then
        // never run, so isLoading is reset here or a later attach could never load.
        disposables.clear()
        isLoading = false

    }

    private fun onRestoreClicked(click: Unit) {
        showNoActivePurchasesDialog()
    }

    private fun onRetryClicked(click: Unit) {
        loadPurchases()
    }

    private fun showNoActivePurchasesDialog() {
        // Built once and reused on later restore clicks until detach sets it back to null.
        if (dialog == null) {
            dialog = AlertDialog.Builder(context).setMessage(
                context.getString(R.string.iap_no_active_purchases)
            )
                .setPositiveButton(R.string.general_ok, ::dismissDialog)
                .create()
        }
        dialog?.show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss();
    }


    private fun loadPurchases() {
        // Ignores retry taps while a load runs, so only one request is pending at a time.
        if (isLoading) {
            return
        }
        isLoading = true
        viewHolder.showLoading(true)

        val purchasesDisposable = userColorRepository.getActivePurchases()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onActivePurchasesLoaded, ::onActivePurchasesFailed)

        purchasesDisposable.addToDisposable(disposables)
    }

    private fun onActivePurchasesLoaded(response: RestResponse<*>) {
        val items: MutableList<BillingAdapterItem> = ArrayList()
        // Requires the response data to be an ActivePurchasesResponse; a null item list yields no
        // backend rows.
        val activePurchases = response.data as ActivePurchasesResponse
        items.addAll(activePurchases.items?.map { BillingItemMapper.map(it) }.orEmpty())
        // Local unvalidated purchases are appended after the backend ones, so they appear last.
        items.addAll(inAppRepository.fetchUnvalidated().map { BillingItemMapper.map(it) })

        viewHolder.setAdapter(BillingAdapter(items, context))

        viewHolder.onInitialLoadSuccess()
        isLoading = false
    }

    private fun onActivePurchasesFailed(throwable: Throwable) {
        viewHolder.onInitialLoadError()
        isLoading = false
    }

}
