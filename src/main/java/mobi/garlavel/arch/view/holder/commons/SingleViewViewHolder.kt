/*
 * Narrows the held view to its concrete type V through an unchecked cast.
 */
package mobi.garlavel.arch.view.holder.commons

import android.view.View

class SingleViewViewHolder<V : View>(view: V) : BaseControllerViewHolder(view) {

    @Suppress("UNCHECKED_CAST")
    override val view: V
        get() = super.view as V
}
