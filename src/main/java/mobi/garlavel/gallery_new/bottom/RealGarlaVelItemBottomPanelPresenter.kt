/*
 * Drives the bottom button panel (smile, unsmile, comments, share) for one gallery item, whose
 * content id comes from the attach arguments. On attach it subscribes to button clicks, gallery
 * state changes, blocked-content ids, content updates, activity results and sharing events. Each
 * stream is narrowed to the item being shown and ends in updatePanel, which rebinds the button
 * states through bottomPanelButtonsBinder. contentId is the shared state: every lookup goes
 * through it, so once detach clears it the transformer-based streams emit nothing.
 */
package mobi.garlavel.gallery_new.bottom

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.rx.RxActivityResultManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import mobi.garlavel.arch.view.commons.BaseViewPresenter
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.NewSmileAction
import mobi.garlavel.common.viewmodel.NewUnSmileAction
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.auth.GalleryAuthData
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.auth.SmileAuthData
import mobi.garlavel.gallery_new.auth.UnsmileAuthData
import mobi.garlavel.gallery_new.blocked.NewGalleryBlockedUserController
import mobi.garlavel.gallery_new.bottom.actions.ContentBottomPanelActions
import mobi.garlavel.gallery_new.bottom.binders.BottomPanelButtonsBinder
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.gallery_new.bottom.viewholder.ItemBottomPanelViewHolder
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.rx.widget.throttleClicks
import javax.inject.Inject

/**
 * All subscriptions are handed to addDisposable, so their lifetime is governed by
 * BaseViewPresenter.
 */
class RealGarlaVelItemBottomPanelPresenter @Inject constructor(
    private val galleryContentData: GalleryContentData,
    private val galleryUnsmileCriterion: GalleryUnsmileCriterion,
    private val bottomPanelButtonsBinder: BottomPanelButtonsBinder,
    private val contentBottomPanelActions: ContentBottomPanelActions,
    private val galleryUXStateController: GalleryUXStateController,
    private val galleryBlockedUserController: NewGalleryBlockedUserController,
    private val rxActivityResultManager: RxActivityResultManager,
    private val bottomPanelViewModel: BottomPanelViewModel,
    private val sharingActionsViewModel: SharingActionsViewModel,
    private val lastActionViewModel: LastActionViewModel
) : BaseViewPresenter<BottomPanelViewHolder>(), GarlaVelItemBottomPanelPresenter {

    /**
     * Set in attachInternal and cleared in detachInternal. It is the only key used to resolve
     * content and to filter incoming events.
     */
    private var contentId: String? = null
    /**
     * Turns any trigger event, such as a click or a state change, into the current content.
     * Nothing is emitted when that content cannot be resolved.
     */
    private val containerTransformer = ObservableTransformer<Any, GarlaVel> { it.switchToCurrentContent() }
    /**
     * Turns an incoming content id into the current content only when the two ids match, so events
     * for other items are dropped.
     */
    private val filteredContainerTransformer = ObservableTransformer<String, GarlaVel> { it.switchToContentById() }

    private fun getCurrentContent(): GarlaVel? {
        // A fresh lookup on each call, so callers always see the latest object held by
        // galleryContentData, or null before attach or after detach.
        return contentId?.let { contentId -> galleryContentData.getContent(contentId) }
    }

    private fun observeBlockedContent() {
        // The emitted ids come from the blocked-user controller. Only an id equal to the shown
        // item triggers a refresh, which lets ContentUtils.isFromBlockedUser disable the buttons.
        galleryBlockedUserController.blockedContentIdsObservable
            .compose(filteredContainerTransformer)
            .subscribe { updatePanel(it) }
            .addDisposable()
    }

    private fun observeContentUpdates() {
        // The view model emits content for any item, so updates for other ids are dropped here.
        bottomPanelViewModel.getContentObservable()
            .filter { it.isCurrentContent() }
            .subscribe { updatePanel(it) }
            .addDisposable()
    }

    private fun bindButtonClicks() {
        with(getViewHolder()) {
            // Clicks are throttled before the content lookup, so rapid taps do not call makeSmile
            // repeatedly.
            smileButton().throttleClicks()
                .compose(containerTransformer)
                .subscribe { it.onSmileClicked() }
                .addDisposable()

            unsmileButton().throttleClicks()
                .filter { galleryUnsmileCriterion.isUnsmileAvailable }
                .compose(containerTransformer)
                .subscribe { it.onUnsmileClicked() }
                .addDisposable()

            commentsButton().throttleClicks()
                .compose(containerTransformer)
                .subscribe { contentBottomPanelActions.openComments(it) }
                .addDisposable()

            activityButton().throttleClicks()
                .compose(containerTransformer)
                .subscribe { contentBottomPanelActions.openShare(it) }
                .addDisposable()
        }
    }

    private fun observeGalleryStateChanges() {
        galleryUXStateController.onGalleryStateChangedObservable
            .compose(containerTransformer)
            .subscribe { updatePanel(it) }
            .addDisposable()
    }

    private fun observeSharingActions() {
        sharingActionsViewModel.contentObservable
            .filter { it.isSharingCurrentContent() }
            .subscribe { updatePanel(it) }
            .addDisposable()
    }

    /**
     * Smile can complete after a second screen returns OK. The auth path reads the content id from
     * the result data, while the verification path reads it from lastActionViewModel's last
     * recorded action.
     */
    private fun observeSmileResults() {
        // auth screen request code
        rxActivityResultManager
            .observeOkResult(101000)
            .map { GalleryAuthNavigator.map(it) }
            .filter { it.isSmileAuthData() }
            .map { (it as SmileAuthData).content.id }
            .compose(filteredContainerTransformer)
            .subscribe { it.onSmileAuthSuccess() }
            .addDisposable()

        // verification request code
        rxActivityResultManager
            .observeOkResult(376)
            .map { lastActionViewModel.lastAction }
            .filter { it is NewSmileAction }
            .map { (it as NewSmileAction).contentId }
            .compose(filteredContainerTransformer)
            .subscribe { it.onNewSmileSuccess() }
            .addDisposable()
    }

    /**
     * Mirrors observeSmileResults for unsmile. Both subscribe to the same request codes and tell
     * results apart by their data type or last-action type.
     */
    private fun observeUnsmileResults() {
        // auth screen request code
        rxActivityResultManager
            .observeOkResult(101000)
            .map { GalleryAuthNavigator.map(it) }
            .filter { it.isUnsmileAuthData() }
            .map { (it as UnsmileAuthData).content.id }
            .compose(filteredContainerTransformer)
            .subscribe { it.onUnsmileAuthSuccess() }
            .addDisposable()

        // verification request code
        rxActivityResultManager
            .observeOkResult(376)
            .map { lastActionViewModel.lastAction }
            .filter { it is NewUnSmileAction }
            .map { (it as NewUnSmileAction).contentId }
            .compose(filteredContainerTransformer)
            .subscribe { it.onNewUnSmileSuccess() }
            .addDisposable()
    }

    /**
     * The sixth argument is true only when the gallery is not frozen and the content is not from a
     * blocked user. For example, unfrozen plus blocked gives false.
     */
    private fun updatePanel(content: GarlaVel) {
        bottomPanelButtonsBinder.bindButtons(
            getViewHolder(),
            content.isSmiled,
            content.isUnsmiled,
            content.isAbused,
            GarlaVelUtils.isContentDelayed(content),
            !galleryUXStateController.isFrozen() && !ContentUtils.isFromBlockedUser(content),
            content
        )
    }

    //region mvp view holder lifecycle
    override fun BottomPanelViewHolder.attachInternal(args: Bundle) {
        // This bundle key must match the one used by whoever builds the attach arguments.
        contentId = args.getString("arg.content.id")
        // Only asserts. If the id is missing, execution continues and every content lookup yields
        // null.
        Assert.assertNotNull("content id is null", contentId)
        // The subscriptions are made before the initial bind on the last line, so events that
        // arrive afterwards are not missed.
        bindButtonClicks()
        observeGalleryStateChanges()
        observeBlockedContent()
        observeContentUpdates()
        observeSmileResults()
        observeUnsmileResults()
        observeSharingActions()
        // Binds the initial state. If the content is not found, the panel keeps the state set by
        // initBottomPanel.
        getCurrentContent()?.run { updatePanel(this) }
    }

    override fun createViewHolder(view: View): BottomPanelViewHolder {
        return ItemBottomPanelViewHolder(view).also {
            // One-time setup of the fresh holder, before any state bind.
            bottomPanelButtonsBinder.initBottomPanel(it)
        }
    }

    override fun BottomPanelViewHolder.detachInternal() {
        // After this, getCurrentContent returns null, so late events from the transformer-based
        // streams resolve to nothing.
        contentId = null
    }
    //endregion

    // emits the current content for every upstream event, nothing if it is missing
    private fun Observable<Any>.switchToCurrentContent(): ObservableSource<GarlaVel> {
        // switchMap keeps only the newest inner source. Since just or empty complete at once, each
        // event maps to at most one emission.
        return switchMap {
            getCurrentContent()?.let { Observable.just(it) } ?: Observable.empty()
        }
    }

    // emits the current content only when its id matches the upstream id
    private fun Observable<String>.switchToContentById(): ObservableSource<GarlaVel> {
        // If content A is shown and ids A then B arrive, A passes and B is dropped.
        return switchMap { contentId ->
            getCurrentContent()
                ?.takeIf { it.id == contentId }
                ?.let { Observable.just(it) }
                ?: Observable.empty()
        }
    }

    private fun GarlaVel.onSmileClicked() {
        // The panel is refreshed only when makeSmile reports success. A false result leaves the
        // button states untouched.
        if (contentBottomPanelActions.makeSmile(this)) {
            updatePanel(this)
        }
    }

    private fun GarlaVel.onUnsmileClicked() {
        if (contentBottomPanelActions.makeUnsmile(this)) {
            updatePanel(this)
        }
    }

    /**
     * Runs after the auth screen returns OK for a smile, retrying the same action.
     */
    private fun GarlaVel.onSmileAuthSuccess() {
        if (contentBottomPanelActions.makeSmile(this)) {
            updatePanel(this)
        }
    }

    /**
     * Runs after the verification screen returns OK while the last action was a smile on this
     * item.
     */
    private fun GarlaVel.onNewSmileSuccess() {
        if (contentBottomPanelActions.makeSmile(this)) {
            updatePanel(this)
        }
    }

    private fun GarlaVel.onUnsmileAuthSuccess() {
        if (contentBottomPanelActions.makeUnsmile(this)) {
            updatePanel(this)
        }
    }

    private fun GarlaVel.onNewUnSmileSuccess() {
        if (contentBottomPanelActions.makeUnsmile(this)) {
            updatePanel(this)
        }
    }

    /**
     * Against a null contentId this matches only content whose id is itself null.
     */
    private fun GarlaVel.isCurrentContent(): Boolean = this.id == contentId

    private fun GarlaVel.isSharingCurrentContent(): Boolean = this.id == contentId

    /**
     * A null receiver yields false, because an is-check on null is false.
     */
    private fun GalleryAuthData?.isSmileAuthData() = this is SmileAuthData

    private fun GalleryAuthData?.isUnsmileAuthData() = this is UnsmileAuthData
}
