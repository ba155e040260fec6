/*
 * Opens the comments panel for a gallery intent that targets a comment: it builds that Comment,
 * passes it with the content id to the comments fragment, and expands the sliding panel.
 */
package mobi.garlavel.comments.controllers

import com.sothree.slidinguppanel.SlidingUpPanelLayout
import mobi.garlavel.comments.CommentsFragment
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.rest.content.Comment
import javax.inject.Inject

@FragmentScope
public class CommentShowController @Inject constructor() {

	/**
	 * An entire comment is reused as it is; a reply gets its own id, its root comment id and the
	 * reply flag; otherwise only the id is set. Every branch then gets the content id.
	 */
	private fun MonoGalleryIntentInfo.buildComment() = when {
		hasEntireComment() -> comment!!
		hasReply() -> Comment().apply {
			id = replyId
			root_comm_id = commentId
			is_reply = true
		}
		else -> Comment().apply { id = commentId }
	}.apply {
		cid = contentId
	}

	public fun openCommentsIfNeed(
		intentInfo: MonoGalleryIntentInfo,
		commentsFragment: CommentsFragment?,
		bottomSlidingLayout: SlidingUpPanelLayout
	) {
		if (commentsFragment == null) return
		if (!intentInfo.hasComment()) return
		commentsFragment.setContent(intentInfo.contentId, intentInfo.buildComment(), false, intentInfo.isNeedStartReplying)
		bottomSlidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
	}
}
