/*
 * Builds the tag suggestions adapter. It has one view type, whose rows are inflated from the tag
 * item layout, wrapped in a NewBaseControllerViewHolder and bound by the injected binder.
 */
package mobi.garlavel.studio.v2.publish.adapter

import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory

class StudioPublishTagsAdapterFactory @Inject constructor(
    private val studioPublishTagItemViewBinder: StudioPublishTagItemViewBinder
) {

    /**
     * Each call creates a new adapter, but all of them bind through the same binder instance held
     * by this factory.
     */
    fun createAdapter(): StudioPublishTagsAdapter = StudioPublishTagsAdapter(factory = ViewBinderAdapterDeclarativeFactory {
        define(
            StudioPublishTagsAdapter.VIEW_TYPE_TAG_ITEM,
            view(R.layout.view_studio_publish_tag_item),
            ::NewBaseControllerViewHolder,
            ::studioPublishTagItemViewBinder
        )
    })
}
