package viewholder

import android.view.View
import androidx.annotation.IdRes

/**
 * Holds one inflated view, so a screen part can look its children up once and keep them.
 * Views bound with bindView are looked up on first use; unbind drops them, so a holder of a
 * destroyed view keeps no child of it.
 */
open class BaseViewHolder(val itemView: View) {

    private val bindings = ArrayList<ViewLookup<*>>()

    fun <T : View> bindView(@IdRes id: Int): Lazy<T> = ViewLookup<T>(itemView, id).also { bindings.add(it) }

    open fun unbind() {
        bindings.forEach { it.clear() }
    }

    private class ViewLookup<T : View>(private val root: View, @IdRes private val id: Int) : Lazy<T> {
        private var view: T? = null

        override val value: T
            get() = view ?: root.findViewById<T>(id)!!.also { view = it }

        override fun isInitialized(): Boolean = view != null

        fun clear() {
            view = null
        }
    }
}
