/*
 * Hosts a full-screen dialog with a transparent window whose view is one shared frame, while the
 * injected presenter gets that view and the subclass's content layout id. The presenter is
 * attached in onViewCreated with a dismiss callback and detached in onDestroyView, so it works
 * only while the view exists.
 */
package mobi.garlavel.fragment.bottomsheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import mobi.garlavel.R

/**
 * Dialog whose content slides up from the bottom. The subclass gives the content layout; the
 * sheet dismisses itself once it is collapsed, by a swipe or through [BaseBottomSheetInteractions].
 */
abstract class BaseBottomSheetFragment : DialogFragment() {

    @Inject
    lateinit var presenter: BaseBottomSheetPresenter

    @get:LayoutRes
    protected abstract val contentViewId: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Clears the window's own background so only the inflated frame is drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.base_bottom_sheet_fragment, container, false)

    override fun onStart() {
        super.onStart()
        // Set after super.onStart(), where the dialog is shown, so the full-screen size applies to
        // the shown window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.dismissCallback = { dismissAllowingStateLoss() }
        presenter.attach(view, BaseBottomSheetPresenter.fillArgs(contentLayoutRes = contentViewId))
    }

    override fun onDestroyView() {
        // Dropped before detaching, so the presenter no longer holds a lambda that reaches this
        // fragment once its view is gone.
        presenter.dismissCallback = null
        presenter.detach()
        super.onDestroyView()
    }
}
