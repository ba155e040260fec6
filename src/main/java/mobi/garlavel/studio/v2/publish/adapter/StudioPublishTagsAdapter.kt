package mobi.garlavel.studio.v2.publish.adapter

import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.Tag

/**
 * The tag suggestions shown under the tags field while a tag is typed.
 */
class StudioPublishTagsAdapter(factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

    fun showTags(tags: List<Tag>) {
        items = tags.map { tag -> GenericAdapterItem<Tag>(tag, VIEW_TYPE_TAG_ITEM) }
        notifyDataSetChanged()
    }

    companion object {
        const val VIEW_TYPE_TAG_ITEM = 1
    }
}
