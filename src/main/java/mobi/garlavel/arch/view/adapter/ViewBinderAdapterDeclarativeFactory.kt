/*
 * Builds a RecyclerView adapter factory from declarations keyed by view type. The constructor's
 * configure block runs the DSL, and each define call records one entry. Each factory method later
 * looks up that entry to inflate the view, wrap it in a holder, or obtain a binder. Binders come
 * from a Provider, optionally configured by a setup block each time one is created.
 */
package mobi.garlavel.arch.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import javax.inject.Provider
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder

class ViewBinderAdapterDeclarativeFactory(configure: DSLBuilder.() -> Unit) :
        ViewBinderRecyclerViewAdapter.Factory {
    /**
     * Filled during init; lookups scan in insertion order, so with duplicate view types the first
     * definition wins.
     */
    private val definitions: ArrayList<Predefined> = arrayListOf()

    /**
     * Must stay below definitions, since initializers run in declaration order and define writes
     * into that list.
     */
    init {
        DSLBuilder().configure()
    }

    private fun findDefinition(viewType: Int): Predefined = definitions
            .find { it.viewType == viewType }
            ?: throw UnsupportedViewTypeException(
                    viewType
            )

    override fun createViewBinder(viewType: Int): ViewBinder<in ViewHolder, in Any> = findDefinition(
            viewType
    ).viewBinder() as ViewBinder<ViewHolder, Any>

    override fun createViewHolder(viewType: Int, view: View) = findDefinition(
            viewType
    ).viewHolder(view)

    override fun inflateView(viewType: Int, parent: ViewGroup) =
            LayoutInflater.from(parent.context).let { inflater ->
                findDefinition(viewType).view(inflater, parent)
            }

    inner class DSLBuilder {
        /**
         * Returns a factory lambda, so the Provider is queried and setup applied anew for every
         * binder the adapter creates.
         */
        fun <T : ViewBinder<*, *>> provider(provider: Provider<out T>, setup: (T.() -> Unit)? = null): () -> ViewBinder<*, *> = {
            provider.get().apply {
                setup?.let { this.it() }
            }
        }

        fun view(@LayoutRes viewRes: Int): (LayoutInflater, ViewGroup) -> View = { inflater, parent ->
            inflater.inflate(viewRes, parent, false)
        }

        fun define(
                viewType: Int,
                view: (LayoutInflater, ViewGroup) -> View,
                viewHolder: (View) -> ViewHolder,
                viewBinder: () -> ViewBinder<*, *>
        ) {
            definitions.add(
                    Predefined(
                            viewType,
                            viewBinder,
                            viewHolder,
                            view
                    )
            )
        }
    }

    private data class Predefined(
            val viewType: Int,
            val viewBinder: () -> ViewBinder<*, *>,
            val viewHolder: (View) -> ViewHolder,
            val view: (LayoutInflater, ViewGroup) -> View
    )
}
