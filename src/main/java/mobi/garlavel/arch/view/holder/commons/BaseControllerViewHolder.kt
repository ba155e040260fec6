/*
 * Wraps an item view, binds its annotated fields with ButterKnife as soon as it is constructed,
 * and releases that binding through unbind.
 */
package mobi.garlavel.arch.view.holder.commons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import butterknife.ButterKnife
import butterknife.Unbinder
import mobi.garlavel.arch.view.holder.ViewHolder

@Deprecated(
    message = "Use NewBaseControllerViewHolder instead",
    replaceWith = ReplaceWith("NewBaseControllerViewHolder", imports = ["mobi.garlavel.arch.view.NewBaseControllerViewHolder"])
)
open class BaseControllerViewHolder(override val view: View) : ViewHolder {

    /**
     * Property initializers and init blocks run in declaration order, so binding is done before
     * init calls onInitialize.
     */
    private val unbinder: Unbinder = ButterKnife.bind(this, this.view)
    var isBound: Boolean = true
        private set

    @Deprecated("don't use it")
    protected open fun onInitialize() {}

    init {
        onInitialize()
    }

    val context: Context
        get() = view.context

    override fun unbind() {
        // Only the first unbind releases the ButterKnife binding; after that isBound stays false
        // and later calls do nothing.
        if (isBound) {
            unbinder.unbind()
        }
        isBound = false
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies the context and layout params.
     */
    constructor(parent: ViewGroup, @LayoutRes viewId: Int) : this(LayoutInflater.from(parent.context).inflate(viewId, parent, false))
}
