/*
 * Produces the comment-list items that stand for native ads, one per ad position.
 */
package mobi.garlavel.comments.nativeads.creators

import mobi.garlavel.comments.nativeads.data.NativeAdCommentModel
import mobi.garlavel.rest.content.Comment

/**
 * Ad items of the comments list.
 */
class NativeAdCommentModelCreator : NativeAdModelCreator<Comment> {
    override fun createAdModel(adRecyclerPosition: Int): Comment = NativeAdCommentModel(adRecyclerPosition)
}
