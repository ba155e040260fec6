/*
 * Places the comments list into the gallery's child fragment container and routes comment updates
 * back to the bottom panel. On attach it reuses a fragment the child fragment manager already
 * holds under the tag, or builds one whose type is picked by the paging criterion. It then wires
 * the listener and tracking provider, and detach removes the listener again. Comment change and
 * receive events look up the content by id and refresh the bottom panel for it.
 */
package mobi.garlavel.gallery_new.slidingpanels

import androidx.fragment.app.FragmentManager

import com.gnext.x.R

import javax.inject.Inject
import javax.inject.Named

import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.comments.CommentsFragment
import mobi.garlavel.comments.NewCommentsChangeListener
import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.comments.paginglibrary.PagingLibraryCommentsFragment
import mobi.garlavel.comments.paginglibrary.abtest.PagingLibrary3Criterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.rest.content.CommentsFeedImpl

@GalleryScope
class CommentsFragmentController @Inject constructor(
    @Named("CHILD_FRAGMENT_MANAGER") private val childFragmentManager: FragmentManager,
    private val trackingValueProvider: TrackingValueProvider,
    contentData: GalleryContentData,
    bottomPanelViewModel: BottomPanelViewModel,
    private val pagingLibrary3Criterion: PagingLibrary3Criterion
) : Controller {
    /**
     * Created once per controller so that detach can remove the very instance that attach added.
     */
    private val commentsChangeListener: NewCommentsChangeListener = BottomPanelCommentsListener(
        contentData,
        bottomPanelViewModel
    )

    /**
     * Set only by attach; reading it, or calling detach, before attach throws because the property
     * is lateinit.
     */
    lateinit var commentsFragment: CommentsFragment
        private set

    override fun attach() {
        super.attach()

        // Looking up by tag first means a fragment the manager already holds under the tag is
        // reused instead of a second one being added to the same container.
        val fragmentCandidate = (childFragmentManager.findFragmentByTag(COMMENTS_FRAGMENT_TAG) as CommentsFragment?)
            ?: createCommentsFragment()

        commentsFragment = fragmentCandidate

        commentsFragment.apply {
            // The hint is reset to false on every attach, whether the fragment is new or reused.
            userVisibleHint = false
            addCommentsChangeListener(commentsChangeListener)
            setTrackingFeedParamProvider(trackingValueProvider)
        }
    }

    override fun detach() {
        commentsFragment.removeCommentsChangeListener(commentsChangeListener)
        super.detach()
    }

    private fun createCommentsFragment(): CommentsFragment {
        val commentsFragment = if (pagingLibrary3Criterion.isPagingLibraryInCommentsEnabled()) {
            PagingLibraryCommentsFragment()
        } else {
            NewCommentsFragment()
        }
        childFragmentManager.beginTransaction().run {
            setReorderingAllowed(true)
            add(R.id.commentsLayout, commentsFragment, COMMENTS_FRAGMENT_TAG)
            // Committing now makes the fragment added before this method returns, so attach can
            // configure it right away; allowing state loss lets the commit go through even after
            // state has been saved.
            commitNowAllowingStateLoss()
        }

        return commentsFragment
    }

    private class BottomPanelCommentsListener(
        private val contentData: GalleryContentData,
        private val bottomPanelViewModel: BottomPanelViewModel
    ) : NewCommentsChangeListener {
        /**
         * Nothing to do at initialization; the panel is refreshed only on change and receive
         * events.
         */
        override fun onCommentsInitialized(feed: CommentsFeedImpl, contentId: String) {}

        override fun onCommentsChanged(contentId: String) {
            updatePanelForContent(contentId)
        }

        private fun updatePanelForContent(contentId: String) {
            // When getContent gives null for the id, the panel is left as it is.
            contentData.getContent(contentId)?.let { bottomPanelViewModel.updatePanelFor(it) }
        }

        override fun onCommentsReceived(contentId: String) {
            updatePanelForContent(contentId)
        }
    }

    companion object {
        private const val COMMENTS_FRAGMENT_TAG = "COMMENTS_FRAGMENT_TAG"
    }
}
