/*
 * Wraps a row's root view as a ViewHolder, whether passed in or inflated from a layout, and
 * exposes that view's context.
 */
package mobi.garlavel.arch.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import mobi.garlavel.arch.view.holder.ViewHolder

open class NewBaseControllerViewHolder(
    override val view: View
) : ViewHolder {

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params.
     */
    constructor(
        parent: ViewGroup,
        @LayoutRes viewId: Int
    ) : this(LayoutInflater.from(parent.context).inflate(viewId, parent, false))

    val context: Context get() = view.context

    override fun unbind() {
    }
}
