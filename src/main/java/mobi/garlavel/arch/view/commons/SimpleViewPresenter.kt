/*
 * Presenter base for screens that need no custom holder: it wraps the view in
 * NewBaseControllerViewHolder and leaves both the attach and detach hooks empty.
 */
package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

abstract class SimpleViewPresenter : BaseViewPresenter<NewBaseControllerViewHolder>() {
    override fun createViewHolder(view: View): NewBaseControllerViewHolder = NewBaseControllerViewHolder(view)

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {}

    override fun NewBaseControllerViewHolder.detachInternal() {}
}
