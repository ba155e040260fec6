/*
 * Wires up the two buttons of the debug logs bottom bar. Each click on the share button starts a
 * share on the io scheduler. switchMapCompletable drops a share that is still running when a new
 * click arrives. On attach, the filters bottom sheet is put into the hidden state, and each click
 * on the filters button moves it between expanded and hidden. Both subscriptions go through addTo.
 */
package mobi.garlavel.debugpanel.logs

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.Unit
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.debugpanel.logs.model.DebugLogsShareInteractor

class DebugLogsBottomAppBarPresenter(
    private val shareInteractor: DebugLogsShareInteractor
) : SimpleViewPresenter() {

    /**
     * onErrorComplete turns a failed share into a completion, so the error never reaches
     * switchMapCompletable and later clicks still trigger shares.
     */
    private fun shareLogsCompletable(unit: Unit) = shareInteractor.shareLogs().subscribeOn(Schedulers.io()).onErrorComplete()

    private fun toggleFiltersSheet(holder: NewBaseControllerViewHolder, unit: Unit) {
        // Any state other than expanded, such as collapsed, hidden or dragging, leads to the sheet
        // being expanded.
        if (holder.containerView?.findViewById<View>(R.id.llDebugLogsFilters)!!.getBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED) {
            holder.containerView?.findViewById<View>(R.id.llDebugLogsFilters)!!.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            holder.containerView?.findViewById<View>(R.id.llDebugLogsFilters)!!.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The view must be a direct child of a CoordinatorLayout whose behavior is a
     * BottomSheetBehavior; otherwise a cast throws ClassCastException.
     */
    private fun View.getBottomSheetBehavior(): BottomSheetBehavior<out View> {
        val lp = layoutParams as CoordinatorLayout.LayoutParams
        return lp.behavior as BottomSheetBehavior<out View>
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        containerView?.findViewById<View>(R.id.bDebugLogsShare)!!.clicks()
            .switchMapCompletable(this@DebugLogsBottomAppBarPresenter::shareLogsCompletable)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo()

        // Starting hidden means the first tap on the filters button expands the sheet.
        containerView?.findViewById<View>(R.id.llDebugLogsFilters)!!.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_HIDDEN

        containerView?.findViewById<View>(R.id.bDebugLogsFilters)!!.clicks()
            .subscribe { unit: Unit -> toggleFiltersSheet(this, unit) }
            .addTo()
    }

}
