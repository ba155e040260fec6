/*
 * Adds a view holder to the presenter lifecycle. attach builds a holder from the view and runs
 * attachInternal with the args. detach clears disposables, runs detachInternal then unbind, and
 * drops the holder. Both methods are final, so subclasses hook in only through the three abstract
 * methods.
 */
package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import mobi.garlavel.arch.view.holder.ViewHolder

abstract class BaseViewPresenter<V : ViewHolder> : BasePresenter() {
    private var viewHolder: V? = null

    final override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        val holder = createViewHolder(view)
        this.viewHolder = holder

        holder.attachInternal(args)
    }

    /**
     * Throws IllegalArgumentException when called before attach or after detach.
     */
    protected fun getViewHolder(): V = requireNotNull(viewHolder)

    protected fun hasViewHolder(): Boolean = viewHolder != null

    final override fun detach() {
        super.detach()

        viewHolder?.let {
            it.detachInternal()
            it.unbind()
        }
        viewHolder = null
    }

    protected abstract fun createViewHolder(view: View): V

    protected abstract fun V.attachInternal(args: Bundle)

    protected abstract fun V.detachInternal()
}
