/*
 * Drives RecyclerView rows through a ViewBinder lifecycle. The factory supplies view, holder and
 * binder per view type at creation. Each container tracks attached and bound flags, so repeated
 * attach, detach or unbind calls reach the binder only once per transition. Binding happens in
 * onBindViewHolder, attachment follows window attach events, and recycling unbinds then detaches.
 */
package mobi.garlavel.arch.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.gallery.common.GenericAdapterItem

open class ViewBinderRecyclerViewAdapter(private val factory: Factory) :
    RecyclerView.Adapter<ViewBinderRecyclerViewAdapter.ViewHolderContainer>() {

    /**
     * Setting this alone does not notify RecyclerView, so a notify call or diff result must
     * follow.
     */
    var items: List<GenericAdapterItem<out Any>> = arrayListOf()

    override fun getItemCount(): Int = items.count()

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onBindViewHolder(holderContainer: ViewHolderContainer, position: Int) {
        // Attaches before binding, since onBindViewHolder can run before the window attach
        // callback.
        holderContainer.attach()

        val item = items[position]
        if (item.hasData()) {
            holderContainer.bind(item.data!!)
        } else {
            // Items without data unbind the holder, clearing whatever a previous row left there.
            holderContainer.unbind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderContainer {
        val view = factory.inflateView(viewType, parent)
        return ViewHolderContainer(view, factory.createViewHolder(viewType, view), factory.createViewBinder(viewType))
    }

    override fun onViewAttachedToWindow(holderContainer: ViewHolderContainer) {
        super.onViewAttachedToWindow(holderContainer)
        holderContainer.attach()
    }

    override fun onViewDetachedFromWindow(holderContainer: ViewHolderContainer) {
        holderContainer.detach()
        super.onViewDetachedFromWindow(holderContainer)
    }

    /**
     * Unbinds before detaching, the reverse of the attach-then-bind order used when binding.
     */
    override fun onViewRecycled(holderContainer: ViewHolderContainer) {
        holderContainer.unbind()
        holderContainer.detach()
        super.onViewRecycled(holderContainer)
    }


    class ViewHolderContainer(
        view: View,
        val viewHolder: ViewHolder,
        val viewBinder: ViewBinder<in ViewHolder, in Any>
    ) : RecyclerView.ViewHolder(view) {

        private var attached = false
        private var bound = false

        fun attach() {
            if (!attached) {
                viewBinder.attach(viewHolder)
                attached = true
            }
        }

        /**
         * Rebinding a bound container first unbinds the old data, so the binder never sees two
         * bindData calls without an unbindData between them.
         */
        fun bind(data: Any) {
            if (bound) {
                unbind()
            }

            viewBinder.bindData(viewHolder, data)
            bound = true
        }

        fun detach() {
            if (attached) {
                viewBinder.detach(viewHolder)
                attached = false
            }
        }

        fun unbind() {
            if (bound) {
                viewBinder.unbindData(viewHolder)
                bound = false
            }
        }
    }


    interface Factory {
        fun inflateView(viewType: Int, parent: ViewGroup): View
        fun createViewHolder(viewType: Int, view: View): ViewHolder
        fun createViewBinder(viewType: Int): ViewBinder<in ViewHolder, in Any>
    }
}
