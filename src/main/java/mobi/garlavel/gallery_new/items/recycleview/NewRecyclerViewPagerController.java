/*
 * Exposes the gallery's RecyclerView, found by R.id.recycler_view under parent, as a
 * GalleryPagerController. Construction fixes its size, installs a NewGalleryLayoutManager in the
 * chosen orientation, sets the shared view pool and calls setDisallowInterceptStopTouch. The other
 * methods pass calls on to the view, the layout manager or positionProvider.
 */
package mobi.garlavel.gallery_new.items.recycleview;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.GalleryRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.gallery.adapter.GalleryAdapter;
import mobi.garlavel.gallery.items.base.GalleryPagerController;
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider;

public class NewRecyclerViewPagerController implements GalleryPagerController {

	private final GalleryRecyclerView recyclerView;
	private final NewGalleryLayoutManager layoutManager;
	private final CurrentPositionPagerProvider positionProvider;

	public NewRecyclerViewPagerController(View parent, NewGalleryRecyclerViewPoolProvider poolProvider, CurrentPositionPagerProvider positionProvider, boolean isVertical) {
		// The view pool is taken from the provider. It can be shared with other RecyclerViews
		// using the same provider.
		this(parent, poolProvider.getPool(), positionProvider, isVertical);
	}

	/**
	 * The same over a given view pool (the older gallery's, GalleryRecyclerViewPoolProvider).
	 */
	public NewRecyclerViewPagerController(View parent, RecyclerView.RecycledViewPool pool, CurrentPositionPagerProvider positionProvider, boolean isVertical) {
		this.positionProvider = positionProvider;

		recyclerView = parent.findViewById(R.id.recycler_view);

		recyclerView.setHasFixedSize(true);
		final int orientation = isVertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL;
		layoutManager = new NewGalleryLayoutManager(parent.getContext(), orientation);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setRecycledViewPool(pool);
		recyclerView.setDisallowInterceptStopTouch(true);
	}

	@Override
	public void destroy() {
		// Clearing the adapter lets the view let go of the adapter and its holders.
		recyclerView.setAdapter(null);
	}

	@Override
	public void enableScrolling(boolean enable) {
		layoutManager.enableScrolling(enable);
	}

	@Override
	public int getCurrentItem() {
		// The current item is the central position kept by positionProvider, not a position read
		// from the layout.
		return positionProvider.getCentralPosition();
	}

	@Override
	public int getLeftPageLimit() {
		// A fixed value of 7, whatever the content.
		return 7;
	}

	@Override
	public int getOffscreenPageLimit() {
		// Always reports 1, and setOffscreenPageLimit ignores its argument.
		return 1;
	}

	@Override
	public ViewGroup getView() {
		return recyclerView;
	}

	@Override
	public void invalidate() {
		recyclerView.invalidate();
	}

	@Override
	public boolean isHapticFeedbackEnabled() {
		return recyclerView.isHapticFeedbackEnabled();
	}

	@Override
	public void performHapticFeedback(int constant) {
		recyclerView.performHapticFeedback(constant);
	}

	@Override
	public void setAdapter(GalleryAdapter adapter) {
		// The adapter must also be a RecyclerView.Adapter for this cast. true removes and recycles
		// the current views.
		recyclerView.swapAdapter((RecyclerView.Adapter) adapter, true);
	}

	@Override
	public void setCurrentItem(int position, boolean smoothScroll) {
		// A smooth scroll animates to position; otherwise the list jumps there directly.
		if (smoothScroll) {
			recyclerView.smoothScrollToPosition(position);
		} else {
			recyclerView.scrollToPosition(position);
		}
	}

	@Override
	public void setEnableTouches(boolean enable) {
		recyclerView.setEnableTouches(enable);
	}

	@Override
	public void setOffscreenPageLimit(int limit) {

	}

	@Override
	public void setTargetStartPosition(int position, int offset) {
		layoutManager.setTargetStartPosition(position, offset);
	}

	@Override
	public void setVisibility(int visibility) {
		recyclerView.setVisibility(visibility);
	}
}
