/*
 * Turns scroll events from the gallery's GalleryRecyclerView into pager notifications and keeps
 * the central position in positionProvider current. attach registers the scroll listener,
 * visibility controller, snap delegate, bind listener and transform manager. destroy undoes that
 * once per attach, detaches the stored holders and resets the central position to -1. Scroll state
 * changes are posted to the main handler and dropped when they match the notifier's current state.
 * Movement updates direction, visibility and central position at once. A pending position becomes
 * central once a holder at that position is bound.
 */
package mobi.garlavel.gallery_new.items.recycleview;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.GalleryRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.Assert;
import co.milavia.bricks.extras.utils.ViewUtils;

import java.util.Iterator;

import mobi.garlavel.gallery.GalleyPagerScrollController;
import mobi.garlavel.gallery.ScrollDirection;
import mobi.garlavel.gallery.items.base.GalleryPagerController;
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider;
import mobi.garlavel.gallery.items.recycleview.TransformPageManager;
import mobi.garlavel.gallery.items.recycleview.base.ViewHolderEventListener;
import mobi.garlavel.gallery.items.recycleview.base.ViewHolderEventManager;
import mobi.garlavel.gallery.scroll.ScrollState;
import mobi.garlavel.gallery_new.items.recycleview.base.NewRecycleViewItemsVisibilityController;
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder;
import mobi.garlavel.gallery_new.items.recycleview.snap.SnapDelegate;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;

public class NewRecycleViewGalleryScrollController implements GalleyPagerScrollController {

	private final GalleryRecyclerView recyclerView;
	private final NewPagerScrollNotifier scrollNotifier;
	private final CurrentPositionPagerProvider positionProvider;
	private final ViewHolderEventManager eventManager;
	private final NewRecycleViewItemsVisibilityController visibilityController;
	private final NewGalleryViewHolderStore viewHolderStore;
	private final TransformPageManager transformPageManager;
	private final SnapDelegate snapDelegate;

	/**
	 * Every callback posted here is cleared in destroy, so none runs after teardown.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private final RecyclerView.OnScrollListener scrollListener = new PagerScrollListener();
	private final ViewHolderBindListener bindListener = new ViewHolderBindListener();

	/**
	 * -1 means no pending position.
	 */
	private int pendingPosition = -1;
	private boolean attached = false;

	/**
	 * Each stored holder is expected to still be attached. The assert reports any holder that is
	 * not.
	 */
	private void detachAllHolders() {
		Iterator<NewGalleryItemViewHolder> iterator = viewHolderStore.iterator();
		while (iterator.hasNext()) {
			NewGalleryItemViewHolder next = iterator.next();
			if (next != null) {
				Assert.assertTrue("Holder is detached", next.isAttached());
				next.detach();
			}
		}
	}

	public NewRecycleViewGalleryScrollController(NewPagerScrollNotifier scrollNotifier,
												 CurrentPositionPagerProvider positionProvider,
												 GalleryPagerController pagerController,
												 ViewHolderEventManager eventManager,
												 NewRecycleViewItemsVisibilityController visibilityController,
												 NewGalleryViewHolderStore viewHolderStore,
												 SnapDelegate snapDelegate,
												 TransformPageManager transformPageManager) {
		// The pager controller's view must be a GalleryRecyclerView, or this cast fails.
		this.recyclerView = (GalleryRecyclerView) pagerController.getView();
		this.scrollNotifier = scrollNotifier;
		this.positionProvider = positionProvider;
		this.eventManager = eventManager;
		this.visibilityController = visibilityController;
		this.viewHolderStore = viewHolderStore;
		this.transformPageManager = transformPageManager;
		this.snapDelegate = snapDelegate;
	}

	private int currentCentralPosition() {
		return snapDelegate.getCurrentCentralPosition();
	}

	private void updateCentralPosition(int position) {
		// Listeners are notified only on a real change. Going from 3 to 4 fires
		// onCentralPageChanged(3, 4); 4 to 4 fires nothing.
		if (positionProvider.getCentralPosition() == position) {
			return;
		}

		final int oldPosition = positionProvider.getCentralPosition();
		positionProvider.setCentralPosition(position);
		scrollNotifier.onCentralPageChanged(oldPosition, position);
	}

	private void notifyScrolled(int dx, int dy) {
		final int position = positionProvider.getCentralPosition();
		scrollNotifier.onScrolled(position, dx, dy);
	}

	private void applyScrollState(@NonNull ScrollState state) {
		// Layers are enabled only while the state is ACTIVE. The direction is reset to UNKNOWN
		// before the new state is reported with the central position.
		ViewUtils.enableLayers(recyclerView, state == ScrollState.ACTIVE);
		scrollNotifier.onDirectionChange(ScrollDirection.UNKNOWN);
		scrollNotifier.onScrollStateChanged(state, positionProvider.getCentralPosition());
	}

	@Override
	public void attach() {
		attached = true;
		recyclerView.addOnScrollListener(scrollListener);
		visibilityController.attach();
		snapDelegate.attachToRecyclerView(recyclerView);
		eventManager.addListener(bindListener);
		transformPageManager.attach(recyclerView);
	}

	@Override
	public void destroy() {
		// Calling destroy without attach, or a second time, does nothing.
		if (!attached) {
			return;
		}

		attached = false;
		mainHandler.removeCallbacksAndMessages(null);
		transformPageManager.destroy();
		visibilityController.destroy();
		detachAllHolders();
		// -1 marks that no page is central after teardown.
		positionProvider.setCentralPosition(-1);
		eventManager.removeListener(bindListener);
		recyclerView.removeOnScrollListener(scrollListener);
		recyclerView.stopScroll();
		snapDelegate.attachToRecyclerView(null);
	}

	@Override
	public void setLeftLimitPosition(int position) {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// Only NewGalleryLayoutManager supports a border limit; any other layout manager leaves
		// the call without effect.
		if (layoutManager instanceof NewGalleryLayoutManager) {
			((NewGalleryLayoutManager) layoutManager).setBorderLimit(position);
		}
	}

	@Override
	public void setPendingPosition(int position) {
		this.pendingPosition = position;
	}

	private class PagerScrollListener extends RecyclerView.OnScrollListener {

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			final ScrollState scrollState;

			// Idle becomes INACTIVE, dragging and settling become ACTIVE, and any other value
			// falls back to INACTIVE.
			if(newState == RecyclerView.SCROLL_STATE_IDLE) {
				scrollState = ScrollState.INACTIVE;
			} else if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
				scrollState = ScrollState.ACTIVE;
			} else if(newState == RecyclerView.SCROLL_STATE_SETTLING) {
				scrollState = ScrollState.ACTIVE;
			} else {
				scrollState = ScrollState.INACTIVE;
			}

			// Handled later on the main thread. Since the state is compared at that point,
			// repeated posts of the same state act once.
			mainHandler.post(() -> handleScrollState(scrollState));
		}

		private void handleScrollState(ScrollState newState) {
			// The central position is refreshed from the snap delegate before the new state is
			// applied, so listeners get an up-to-date position.
			if (newState == scrollNotifier.getGarlaVelPagerScrollState()) {
				return;
			}

			visibilityController.tryChangeVisibility();
			final int position = currentCentralPosition();
			updateCentralPosition(position);
			applyScrollState(newState);
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			final boolean horizontal = NewRecycleViewGalleryScrollController.this.recyclerView.isHorizontal();
			// Only movement along the view's orientation counts. A zero delta on that axis is
			// ignored, and a positive one means FORWARD.
			if (horizontal && dx == 0 || !horizontal && dy == 0) {
				return;
			} else if (horizontal && dx > 0 || !horizontal && dy > 0) {
				scrollNotifier.onDirectionChange(ScrollDirection.FORWARD);
			} else {
				scrollNotifier.onDirectionChange(ScrollDirection.BACKWARD);
			}

			visibilityController.tryChangeVisibility();
			updateCentralPosition(currentCentralPosition());
			notifyScrolled(dx, dy);
		}
	}

	private class ViewHolderBindListener implements ViewHolderEventListener {

		@Override
		public void onBind(RecyclerView.ViewHolder holder, int position) {

			// Only a bind at the pending position triggers the update; every other bind is
			// ignored.
			if (pendingPosition != position) {
				return;
			}

			mainHandler.post(() -> applyPendingPosition(position));
		}

		private void applyPendingPosition(int position) {
			visibilityController.tryChangeVisibility();
			updateCentralPosition(position);
			// Cleared after use, so a later bind at the same position does not apply it again.
			pendingPosition = -1;
		}
	}
}
