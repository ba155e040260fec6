/*
 * Binds the native ad report button inside a view to a ViewHolder's onReportClick through a
 * debouncing click listener. unbind clears both the target and the listener.
 */
package mobi.garlavel.ads.report

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.garlavel.R

class `NativeAdReportController$ViewHolder_ViewBinding` @UiThread constructor(
        private var target: NativeAdReportController.ViewHolder?,
        view: View
) : Unbinder {

    private var reportButton: View? = null

    init {
        // findRequiredView throws if the view has no nativeAdReportButton; the description text is
        // used only in that error message.
        val button = Utils.findRequiredView(view, R.id.nativeAdReportButton, "method 'onReportClick'")
        reportButton = button
        button.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // A click that arrives after unbind does nothing, because target is null by then.
                target?.onReportClick()
            }
        })
    }

    override fun unbind() {

        // A second unbind throws, so each binding can be unbound only once.
        if (target == null) {
            throw IllegalStateException("Bindings already cleared.")
        }
        target = null

        reportButton?.setOnClickListener(null)
        reportButton = null
    }
}
