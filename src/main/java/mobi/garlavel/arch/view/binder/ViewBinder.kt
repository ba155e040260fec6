/*
 * Declares four binder lifecycle hooks, each a no-op by default, so implementers override only
 * what they need.
 */
package mobi.garlavel.arch.view.binder

import mobi.garlavel.arch.view.holder.ViewHolder

interface ViewBinder<VH : ViewHolder, T> {
    fun attach(viewHolder: VH) {}
    fun bindData(viewHolder: VH, data: T) {}
    fun unbindData(viewHolder: VH) {}
    fun detach(viewHolder: VH) {}
}
