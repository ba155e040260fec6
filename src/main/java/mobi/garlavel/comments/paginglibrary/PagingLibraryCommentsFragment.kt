/*
 * Comments screen that only inflates new_comments_layout. Every listener, content, tracking,
 * reset, keyboard and feed callback is an empty body. Calls such as setContent or requestFeed are
 * accepted but change nothing, so the layout stays as inflated and no comments or feed are loaded
 * through this class.
 */
package mobi.garlavel.comments.paginglibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mobi.garlavel.R
import mobi.garlavel.comments.CommentsFragment
import mobi.garlavel.comments.NewCommentsChangeListener
import mobi.garlavel.common.CommonFeedAdapterComponent
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.Comment

class PagingLibraryCommentsFragment : CommonFeedAdapterComponent(), CommentsFragment {
    override fun addCommentsChangeListener(listener: NewCommentsChangeListener) = Unit

    override fun setTrackingFeedParamProvider(trackingFeedParamProvider: TrackingValueProvider?) = Unit

    override fun removeCommentsChangeListener(listener: NewCommentsChangeListener) = Unit

    /**
     * Both setContent overloads drop their arguments, so no content id is ever stored.
     */
    override fun setContent(contentId: String?, showComment: Comment?, isNeedOpenRepliesShowComment: Boolean, isNeedToStartReplying: Boolean) = Unit

    override fun setContent(contentId: String?) = Unit

    override fun reset() = Unit

    override fun onClearAdapter() = Unit

    override fun showKeyboardWithDelay(delay: Int) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.new_comments_layout, container, false)
    }

    override fun onItemsLoaded(itemCount: Int) = Unit

    /**
     * No feed request is ever made, so onItemsLoaded has nothing to react to.
     */
    override fun requestFeed() = Unit

    override fun setListVisibility(visibility: Int) = Unit
}
