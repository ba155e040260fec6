/*
 * Binds a SharedActionItemViewHolder to its inflated item view. The constructor looks up the
 * required image and title views, stores them on the holder, and sends debounced clicks on the
 * whole item view to the holder's onItemClicked. unbind can succeed only once, after construction.
 */
package mobi.garlavel.social.share.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.garlavel.R

class `SharingItemViewHolder$SharedActionItemViewHolder_ViewBinding` @UiThread constructor(
        target: SharingItemViewHolder.SharedActionItemViewHolder, source: View) : Unbinder {
    private var target: SharingItemViewHolder.SharedActionItemViewHolder? = target

    private var view: View? = source

    init {
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'",
                ImageView::class.java)
        target.contentActionTitle = Utils.findRequiredViewAsType(source, R.id.contentActionTitle,
                "field 'contentActionTitle'", TextView::class.java)
        view = source
        source.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onItemClicked()
            }
        })
    }

    override fun unbind() {
        // A second unbind finds target already null and throws, so teardown happens only once.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        view!!.setOnClickListener(null)
        view = null
    }
}
