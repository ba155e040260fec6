/*
 * Base RecyclerView holder whose item view is the LayoutContainer root for synthetic view lookups
 * in subclasses.
 */
package mobi.garlavel.notifications.handlers.debug

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

open class ViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
    override val containerView: View = view
}
