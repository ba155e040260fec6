package mobi.garlavel.comments.nativeads.data

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdRecyclerItem
import mobi.garlavel.rest.content.Comment

/**
 * A place in the comments list that shows a native ad instead of a comment.
 */
class NativeAdCommentModel(override val adRecyclerPosition: Int) : Comment(), NativeAdRecyclerItem
