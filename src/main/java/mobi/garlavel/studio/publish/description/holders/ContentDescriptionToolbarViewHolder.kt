/*
 * Forwards clicks on action_view to the onClickAction callback that the owner sets. unbind drops
 * that callback, so clicks after release reach no one.
 */
package mobi.garlavel.studio.publish.description.holders

import android.view.View
import butterknife.BindView
import butterknife.OnClick
import com.gnext.x.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class ContentDescriptionToolbarViewHolder(itemView: View) : BaseControllerViewHolder(itemView) {

    var onClickAction: (() -> Unit)? = null

    @BindView(R.id.action_view)
    lateinit var actionView: View

    @OnClick(R.id.action_view)
    @Suppress("UNUSED")
    protected fun onActionViewClicked() {
        // The ?. call makes a click do nothing when no callback is set.
        onClickAction?.invoke()
    }

    override fun unbind() {
        onClickAction = null
        super.unbind()
    }
}
