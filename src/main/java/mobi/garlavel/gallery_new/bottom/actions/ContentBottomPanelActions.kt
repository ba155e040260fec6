/*
 * Handles the bottom-panel taps for a regular content item: smile and unsmile toggles, opening
 * comments, and opening the share sheet. Before anything else, smile and unsmile check an auth
 * criterion. When auth is required, they hand the item to the auth navigator and return false
 * without changing it. Otherwise they start the animation from the current state, flip the flag on
 * the item itself, record the action in the shared last-action view model, and ask the
 * bottom-panel view model to send the request.
 */
package mobi.garlavel.gallery_new.bottom.actions

import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.NewSmileAction
import mobi.garlavel.common.viewmodel.NewUnSmileAction
import mobi.garlavel.gallery.items.elements.smile.UserSmiledManager
import mobi.garlavel.gallery_new.NewExtendedSlidingPanelListener
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.bottom.lottie.BottomPanelLottieAnimator
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.gallery_new.slidingpanels.CommentsFragmentController
import mobi.garlavel.gallery_new.slidingpanels.CommentsSlidePanelPresenter
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController
import javax.inject.Inject

class ContentBottomPanelActions @Inject constructor(
    private val sharePopupViewController: ContentSharePopupViewController,
    private val bottomPanelLottieAnimator: BottomPanelLottieAnimator,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val lastActionViewModel: LastActionViewModel,
    private val extendedSlidingPanelListener: NewExtendedSlidingPanelListener,
    private val commentsFragmentController: CommentsFragmentController,
    private val commentsSlidePanelPresenter: CommentsSlidePanelPresenter,
    private val userSmiledManager: UserSmiledManager,
    private val galleryAuthCriterion: GalleryAuthCriterion,
    private val bottomPanelViewModel: BottomPanelViewModel
) : BottomPanelActions<GarlaVel> {
    /**
     * Returns true only when the toggle was applied locally. False means the auth navigator took
     * over and the item was left unchanged.
     */
    override fun makeSmile(data: GarlaVel): Boolean {
        if (galleryAuthCriterion.isNeedAuthForSmile) {
            galleryAuthNavigator.smile(data)
            return false
        }
        // The animator gets the state from before the toggle, so this call must stay ahead of the
        // flip below.
        bottomPanelLottieAnimator.animateSmile(data.isSmiled)

        data.isSmiled = !data.isSmiled
        // Only a new smile notifies the smiled manager; removing a smile does not.
        if (data.isSmiled) {
            userSmiledManager.onUserSmiled()
        }
        // The recorded action holds only the item id and is written after the local flip, before
        // the request goes out.
        lastActionViewModel.lastAction = NewSmileAction(data.id)
        bottomPanelViewModel.requestSmile(data)
        return true
    }

    override fun makeUnsmile(data: GarlaVel): Boolean {
        if (galleryAuthCriterion.isNeedAuthForUnsmile) {
            galleryAuthNavigator.unsmile(data)
            return false
        }
        bottomPanelLottieAnimator.animateUnsmile(data.isUnsmiled)

        data.isUnsmiled = !data.isUnsmiled
        lastActionViewModel.lastAction = NewUnSmileAction(data.id)
        bottomPanelViewModel.requestUnsmile(data)
        return true
    }

    /**
     * Order: the sliding-panel listener gets the current item and is told the next open comes from
     * the button, then the comments fragment gets the item id, and only then is the panel
     * expanded.
     */
    override fun openComments(data: GarlaVel) {
        extendedSlidingPanelListener.updateCurrentContent(data)
        extendedSlidingPanelListener.nextOpenEventProduceByButton()
        commentsFragmentController.commentsFragment.setContent(data.id)
        commentsSlidePanelPresenter.expandPanel()
    }

    override fun openShare(data: GarlaVel) {
        sharePopupViewController.showAppDataSheet(data)
    }
}
