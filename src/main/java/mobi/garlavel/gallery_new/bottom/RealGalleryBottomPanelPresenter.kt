/*
 * Drives the gallery's bottom action panel for the item on screen, redrawing its smile and unsmile
 * buttons and its overlay whenever something about that item may have changed. attachInternal
 * subscribes to button clicks, UI and UX state, blocked-user, view-model and sharing streams, auth
 * and verification activity results, and the overlay flag, keeping each subscription through
 * addDisposable. Most of these streams resolve to the container read live from galleryContentData,
 * either on any event or only when a content id matches, and then call updatePanel. updatePanel
 * chooses a binding path by adapter item type and ends by rebinding the overlay.
 */
package mobi.garlavel.gallery_new.bottom

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.animation.AnimationsManager
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.rx.livedata.toObservable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.BaseViewPresenter
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.NewSmileAction
import mobi.garlavel.common.viewmodel.NewUnSmileAction
import mobi.garlavel.gallery.GalleryUIState
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterFakeSmileProvider
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.content.GalleryItemContainer
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.NewOverlayController
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.auth.SmileAuthData
import mobi.garlavel.gallery_new.auth.UnsmileAuthData
import mobi.garlavel.gallery_new.blocked.NewGalleryBlockedUserController
import mobi.garlavel.gallery_new.bottom.actions.GalleryBottomPanelActions
import mobi.garlavel.gallery_new.bottom.binders.BottomPanelButtonsBinder
import mobi.garlavel.gallery_new.bottom.binders.GalleryBottomPanelOverlayBinder
import mobi.garlavel.gallery_new.bottom.utils.FakeContentProvider
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.gallery_new.bottom.viewholder.GalleryBottomPanelViewHolder
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion
import mobi.garlavel.gallery_new.state.GalleryUIStateProvider
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.rx.widget.throttleClicks

class RealGalleryBottomPanelPresenter @Inject constructor(
        private val galleryContentData: GalleryContentData,
        private val galleryUnsmileCriterion: GalleryUnsmileCriterion,
        private val bottomPanelButtonsBinder: BottomPanelButtonsBinder,
        private val overlayController: NewOverlayController,
        private val galleryBottomPanelOverlayBinder: GalleryBottomPanelOverlayBinder,
        private val galleryBottomPanelActions: GalleryBottomPanelActions,
        private val galleryUXStateController: GalleryUXStateController,
        private val galleryBlockedUserController: NewGalleryBlockedUserController,
        private val rxActivityResultManager: RxActivityResultManager,
        private val bottomPanelViewModel: BottomPanelViewModel,
        private val sharingActionsViewModel: SharingActionsViewModel,
        private val lastActionViewModel: LastActionViewModel,
        private val galleryUIStateProvider: GalleryUIStateProvider,
        private val fakeContentProvider: FakeContentProvider
) : BaseViewPresenter<BottomPanelViewHolder>(), GalleryBottomPanelPresenter {

    /**
     * Passed to the overlay binder on every overlay bind and cleared in detachInternal.
     */
    private val animationsManager = AnimationsManager()

    /**
     * The container is read when each event arrives, not when the subscription is made; switchMap
     * to empty drops the event while no content is loaded. For example, a smile click before
     * galleryContent holds a value emits nothing.
     */
    private val containerTransformer = ObservableTransformer<Any, GalleryItemContainer> { container ->
        container.switchMap {
            val currentContainer = contentContainer
            if (currentContainer == null) Observable.empty()
            else Observable.just(currentContainer)
        }
    }

    /**
     * Like containerTransformer, but an id only passes when it equals the shown content's id. For
     * example, an id "a" arriving while item "b" is shown is dropped, so events about other items
     * never redraw this panel. A container whose content is null is also dropped, because a null
     * id never equals the incoming string.
     */
    private val filteredContainerTransformer = ObservableTransformer<String, GalleryItemContainer> { contentId ->
        contentId.switchMap {
            val currentContainer = contentContainer
            if (currentContainer == null || currentContainer.content?.id != it) Observable.empty()
            else Observable.just(currentContainer)
        }
    }

    /**
     * Recomputed on every access, so the transformers and applyOverlayState always see the latest
     * LiveData value; it is null until content is posted.
     */
    private val contentContainer: GalleryItemContainer?
        get() = galleryContentData.galleryContent.value

    /**
     * Redraw so the enabled flag, which depends on ContentUtils.isFromBlockedUser, is recomputed
     * for the shown item.
     */
    private fun bindBlockedContentIds() = addDisposable(galleryBlockedUserController.blockedContentIdsObservable
            .compose(filteredContainerTransformer)
            .subscribe { updatePanel(it) })

    private fun bindBottomPanelContent() = addDisposable(bottomPanelViewModel.getContentObservable()
            .map { it.id }
            .compose(filteredContainerTransformer)
            .subscribe { updatePanel(it) })

    private fun bindButtonClicks() {
        val holder = getViewHolder()

        // The panel is redrawn only when makeSmile returns true; a false result leaves the buttons
        // as they were.
        addDisposable(holder.smileButton().throttleClicks()
                .compose(containerTransformer)
                .subscribe { onSmileClicked(it) })

        // The filter runs before containerTransformer, so the criterion is checked on the click
        // itself and a disallowed click never reaches the container.
        addDisposable(holder.unsmileButton().throttleClicks()
                .filter { canUnsmile(it) }
                .compose(containerTransformer)
                .subscribe { onUnsmileClicked(it) })

        // Comments and share clicks hand the container to the actions and do not redraw the panel.
        addDisposable(holder.commentsButton().throttleClicks()
                .compose(containerTransformer)
                .subscribe(galleryBottomPanelActions::openComments))

        addDisposable(holder.activityButton().throttleClicks()
                .compose(containerTransformer)
                .subscribe(galleryBottomPanelActions::openShare))
    }

    private fun onUnsmileClicked(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeUnsmile(container)) {
            updatePanel(container)
        }
    }

    private fun onSmileClicked(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeSmile(container)) {
            updatePanel(container)
        }
    }

    /**
     * The click value is ignored; availability is read at the moment of each click.
     */
    private fun canUnsmile(it: Unit) = galleryUnsmileCriterion.isUnsmileAvailable

    /**
     * A null value is mapped to an empty GalleryItemContainer so the stream keeps emitting;
     * updatePanel then draws only if that container carries an adapter item.
     */
    private fun bindGalleryContent() = addDisposable(galleryContentData.galleryContent
            .toObservable { it ?: GalleryItemContainer() }
            .subscribe { updatePanel(it) })

    private fun bindUiState() = addDisposable(galleryUIStateProvider.uiStateObservable
            .subscribe { applyUiVisibility(it) })

    private fun applyUiVisibility(state: GalleryUIState) {
        val holder = getViewHolder()
        // The panel is shown only in the CONTENT state; every other state hides it.
        ViewUtils.setVisibility(holder.bottomPanelLayout(), isVisible = state == GalleryUIState.CONTENT)
    }

    /**
     * A state change can alter isFrozen, which feeds the enabled flag in updatePanel, so the
     * current container is redrawn.
     */
    private fun bindGalleryState() = addDisposable(galleryUXStateController.onGalleryStateChangedObservable
            .compose(containerTransformer)
            .subscribe { updatePanel(it) })

    private fun bindOverlayState() = addDisposable(overlayController.bottomPanelOverlayedState
            .subscribe { applyOverlayState(it) })

    private fun applyOverlayState(overlayed: Boolean) {
        // An overlay change before any content exists is ignored; otherwise only the overlay is
        // rebound, not the buttons.
        val container = contentContainer ?: return
        updatePanelOverlay(container, overlayed)
    }

    /**
     * Sharing updates redraw the panel only when they concern the item on screen.
     */
    private fun bindSharedContentId() = addDisposable(sharingActionsViewModel.contentObservable
            .map { it.id }
            .compose(filteredContainerTransformer)
            .subscribe { updatePanel(it) })

    /**
     * Handles two routes back to a smile. The auth result is decoded with GalleryAuthNavigator.map
     * and only SmileAuthData is kept. The verification result takes its content id from
     * lastActionViewModel.lastAction at the time the result arrives, and only NewSmileAction is
     * kept.
     */
    private fun bindSmileAuthResults() {
        // bindUnsmileAuthResults observes the same request code; the type filters split each
        // result so that only one of the two paths acts on it.
        addDisposable(rxActivityResultManager.observeOkResult(GalleryAuthNavigator.REQUEST_AUTH)
                .map { GalleryAuthNavigator.map(it) }
                .filter { it is SmileAuthData }
                .map { (it as SmileAuthData).content.id }
                .compose(filteredContainerTransformer)
                .subscribe { onSmileAuthResult(it) })

        // 376 is the verification result code
        addDisposable(rxActivityResultManager.observeOkResult(376)
                .map { lastActionViewModel.lastAction }
                .filter { it is NewSmileAction }
                .map { (it as NewSmileAction).contentId }
                .compose(filteredContainerTransformer)
                .subscribe { onSmileVerified(it) })
    }

    /**
     * Retries the smile after auth; the id filter means this happens only if the same item is
     * still shown.
     */
    private fun onSmileAuthResult(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeSmile(container)) {
            updatePanel(container)
        }
    }

    private fun onSmileVerified(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeSmile(container)) {
            updatePanel(container)
        }
    }

    /**
     * Mirrors bindSmileAuthResults for unsmile, keeping only UnsmileAuthData and NewUnSmileAction.
     */
    private fun bindUnsmileAuthResults() {
        addDisposable(rxActivityResultManager.observeOkResult(GalleryAuthNavigator.REQUEST_AUTH)
                .map { GalleryAuthNavigator.map(it) }
                .filter { it is UnsmileAuthData }
                .map { (it as UnsmileAuthData).content.id }
                .compose(filteredContainerTransformer)
                .subscribe { onUnsmileAuthResult(it) })

        // 376 is the verification result code
        addDisposable(rxActivityResultManager.observeOkResult(376)
                .map { lastActionViewModel.lastAction }
                .filter { it is NewUnSmileAction }
                .map { (it as NewUnSmileAction).contentId }
                .compose(filteredContainerTransformer)
                .subscribe { onUnsmileVerified(it) })

    }

    private fun onUnsmileAuthResult(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeUnsmile(container)) {
            updatePanel(container)
        }
    }

    private fun onUnsmileVerified(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeUnsmile(container)) {
            updatePanel(container)
        }
    }

    /**
     * Fake items always pass false for the abused and delayed flags and take their content from
     * fakeContentProvider by id. Real items pass the content's own flags and are disabled when the
     * gallery is frozen or the author is blocked. For example, a frozen gallery gives
     * enabled=false in both branches. Other adapter item types bind no buttons but still reach the
     * overlay step, and a content item with null content returns before it.
     */
    private fun updatePanel(container: GalleryItemContainer) {
        val adapterItem = container.adapterItem ?: return
        if (adapterItem is GalleryAdapterFakeSmileProvider) {
            bottomPanelButtonsBinder.bindButtons(
                    getViewHolder(), adapterItem.isSmiled, adapterItem.isUnsmiled, false,
                    false, !galleryUXStateController.isFrozen(), fakeContentProvider.getFakeContent(adapterItem.id)
            )
        } else if (adapterItem is GalleryAdapterContentItem) {
            val content = container.content ?: return
            bottomPanelButtonsBinder.bindButtons(
                    getViewHolder(), content.isSmiled, content.isUnsmiled, content.isAbused,
                    GarlaVelUtils.isContentDelayed(content),
                    !(galleryUXStateController.isFrozen() || ContentUtils.isFromBlockedUser(content)), content
            )
        }

        // The overlay is rebound with the current overlay flag so it matches the smile state just
        // drawn.
        updatePanelOverlay(container, overlayController.isBottomPanelOverlayed)
    }

    /**
     * Uses the same type dispatch as updatePanel, so the overlay and the buttons read their smile
     * flags from the same source.
     */
    private fun updatePanelOverlay(container: GalleryItemContainer, overlayed: Boolean) {
        val adapterItem = container.adapterItem ?: return
        if (adapterItem is GalleryAdapterFakeSmileProvider) {
            galleryBottomPanelOverlayBinder.bindBottomPanelOverlay(
                    getViewHolder(), animationsManager, overlayed, adapterItem.isSmiled, adapterItem.isUnsmiled
            )
        } else if (adapterItem is GalleryAdapterContentItem) {
            val content = container.content ?: return
            galleryBottomPanelOverlayBinder.bindBottomPanelOverlay(
                    getViewHolder(), animationsManager, overlayed, content.isSmiled, content.isUnsmiled
            )
        }
    }

    /**
     * Each bind method adds its subscriptions with addDisposable.
     */
    override fun BottomPanelViewHolder.attachInternal(args: Bundle) {
        bindButtonClicks()
        bindUiState()
        bindGalleryState()

        bindBlockedContentIds()
        bindBottomPanelContent()
        bindGalleryContent()

        bindSmileAuthResults()
        bindUnsmileAuthResults()

        bindOverlayState()
        bindSharedContentId()
    }

    override fun BottomPanelViewHolder.detachInternal() {
        // Only the animation manager is cleared here.
        animationsManager.clear()
    }

    override fun createViewHolder(view: View): BottomPanelViewHolder =
            GalleryBottomPanelViewHolder(view).also {
                bottomPanelButtonsBinder.initBottomPanel(it)
            }
}
