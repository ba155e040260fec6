/*
 * Binds a SharedLinearActionItemViewHolder to its item view by filling its single action text
 * field and sending debounced item clicks to onItemClicked; unbind later removes that click
 * listener.
 */
package mobi.garlavel.social.share.actions

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.garlavel.R

class `SharingItemViewHolder$SharedLinearActionItemViewHolder_ViewBinding` @UiThread constructor(
        target: SharingItemViewHolder.SharedLinearActionItemViewHolder, source: View) : Unbinder {
    private var target: SharingItemViewHolder.SharedLinearActionItemViewHolder? = target

    private var view: View? = source

    init {
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'",
                TextView::class.java)
        // view keeps the item view so that unbind can detach the same listener that is set below.
        view = source
        source.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onItemClicked()
            }
        })
    }

    override fun unbind() {
        // Only the first unbind succeeds; after target is cleared, any repeat call throws
        // IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        view!!.setOnClickListener(null)
        view = null
    }
}
