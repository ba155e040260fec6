package mobi.garlavel.util.viewholder

import mobi.garlavel.arch.view.holder.ViewHolder

/**
 * Unbinds the view holder if there is one.
 */
fun ViewHolder?.safeUnbind() {
    this?.unbind()
}
