/*
 * Drives a sliding bottom sheet. attach inflates the caller's content layout into a stub, links
 * the panel's collapse to dismissCallback, and queues an expand so the sheet slides open after
 * attach returns. collapse() closes the sheet, and the view holder reports that back through the
 * same callback. detach cancels a pending expand and unbinds.
 */
package mobi.garlavel.fragment.bottomsheet

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewStub
import androidx.annotation.LayoutRes
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class BaseBottomSheetPresenter @Inject constructor() : Presenter {

    private val handler = Handler()
    private lateinit var viewHolder: BaseBottomSheetViewHolder

    private val expandRunnable = Runnable { expandPanel() }

    var dismissCallback: (() -> Unit)? = null

    override fun attach(view: View, args: Bundle) {
        val holder = BaseBottomSheetViewHolder(view).apply {
            inflateLayout(this, args.getInt(KEY_LAYOUT_ID))
            slidingCollapsed = { dismissCallback?.invoke() }
        }
        // Posting defers the expand to a later pass of the thread's looper. viewHolder is assigned
        // on the next line, before that runnable can run.
        handler.post(expandRunnable)
        viewHolder = holder
    }

    override fun detach() {
        handler.removeCallbacks(expandRunnable)
        viewHolder.unbind()
    }

    fun collapse() {
        viewHolder.containerView?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)!!
            .panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    private fun inflateLayout(holder: BaseBottomSheetViewHolder, @LayoutRes layoutRes: Int) {
        // When KEY_LAYOUT_ID is missing, the Bundle returns 0, so the stub is left uninflated.
        if (layoutRes == 0) return
        holder.containerView?.findViewById<ViewStub>(R.id.baseBottomSheetContent)?.apply {
            layoutResource = layoutRes
            inflate()
        }
    }

    private fun expandPanel() {
        viewHolder.containerView?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)!!
            .panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    companion object {
        /**
         * Because args comes first and has a default, callers that omit it must pass
         * contentLayoutRes by name.
         */
        fun fillArgs(args: Bundle = Bundle(), @LayoutRes contentLayoutRes: Int) =
            args.apply {
                putInt(KEY_LAYOUT_ID, contentLayoutRes)
            }

        private const val KEY_LAYOUT_ID = "mobi.garlavel.fragment.bottomsheet.BaseBottomSheetPresenter.LAYOUT_ID"
    }
}
