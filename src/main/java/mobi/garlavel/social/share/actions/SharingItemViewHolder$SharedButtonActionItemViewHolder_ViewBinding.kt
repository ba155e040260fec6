/*
 * Binds a SharedButtonActionItemViewHolder to its item view. The constructor fills the holder's
 * button text and frame fields from the required views. It sends debounced clicks anywhere on the
 * item view, not just on the frame, to onItemClicked, and unbind later detaches that listener.
 */
package mobi.garlavel.social.share.actions

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.garlavel.R

class `SharingItemViewHolder$SharedButtonActionItemViewHolder_ViewBinding` @UiThread constructor(
        target: SharingItemViewHolder.SharedButtonActionItemViewHolder, source: View) : Unbinder {
    private var target: SharingItemViewHolder.SharedButtonActionItemViewHolder? = target

    private var view: View? = source

    init {
        target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tvButtonText,
                "field 'tvButtonText'", TextView::class.java)
        target.flButton = Utils.findRequiredViewAsType(source, R.id.flButton, "field 'flButton'",
                FrameLayout::class.java)
        view = source
        source.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onItemClicked()
            }
        })
    }

    override fun unbind() {
        // Because target is nulled first, any later unbind throws, so the listener is removed only
        // once.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        view!!.setOnClickListener(null)
        view = null
    }
}
