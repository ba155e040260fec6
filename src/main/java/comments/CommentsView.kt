/*
 * Contract for a comments feed view: callers set a tracking provider and content, optionally a
 * comment to show, whether to open its replies and whether to start replying, and register feed
 * listeners.
 */
package comments

import mobi.garlavel.rest.content.Comment
import mobi.garlavel.gallery.TrackingValueProvider

interface CommentsView {

    fun setTrackingValueProvider(trackingValueProvider: TrackingValueProvider?)

    fun setContent(contentId: String?, showComment: Comment? = null, isNeedOpenRepliesShowComment: Boolean = false, isNeedToStartReplying: Boolean = false)

    fun addListener(listener: CommentsFeedListener)

    fun reset()

    fun setUserVisibleHint(isVisibleToUser: Boolean)

    fun removeListener(listener: CommentsFeedListener)

}
