package mobi.garlavel.arch.view.holder

import android.view.View
import kotlinx.android.extensions.LayoutContainer

interface ViewHolder : LayoutContainer {

    /**
     * Default implementation of the contract with [LayoutContainer]
     */
    override val containerView: View?
        get() = view

    /**
     * The wrapped view; also returned as containerView for LayoutContainer lookups.
     */
    val view: View

    fun unbind()
}
