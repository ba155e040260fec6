/*
 * Fills the two view fields of BanAppealsViewController.ViewHolder by id and clears them again on
 * unbind. findRequiredView fails if either view is missing from the layout. A second unbind fails
 * on checkNotNull with "Bindings already cleared."
 */
package mobi.garlavel.bans.user

import android.view.View
import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView
import butterknife.Unbinder
import butterknife.internal.Utils
import mobi.garlavel.R

class `BanAppealsViewController$ViewHolder_ViewBinding` : Unbinder {
    private var viewHolder: BanAppealsViewController.ViewHolder?

    @UiThread
    constructor(viewHolder: BanAppealsViewController.ViewHolder?, view: View) {
        this.viewHolder = viewHolder
        viewHolder!!.recyclerView = Utils.findRequiredViewAsType(
            view, R.id.recyclerView, "field 'recyclerView'",
            RecyclerView::class.java
        )
        viewHolder.progress = Utils.findRequiredView(view, com.gnext.x.R.id.progressView, "field 'progress'")
    }

    override fun unbind() {
        val viewHolder = viewHolder
        checkNotNull(viewHolder) { "Bindings already cleared." }
        // The holder reference is dropped first, so a repeated call hits the check above.
        this.viewHolder = null
        viewHolder.recyclerView = null
        viewHolder.progress = null
    }
}
