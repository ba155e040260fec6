/*
 * Tracks which gallery items are on screen in a RecyclerView that uses a LinearLayoutManager, and
 * changes an item's appearance only when its state flips. tryChangeVisibility rebuilds the visible
 * set from the first and last visible positions and compares it with the stored list. A lifecycle
 * observer, registered by attach, hides every tracked item on pause and shows them again on
 * resume. destroy unregisters that observer, hides the items and empties the list.
 */
package mobi.garlavel.gallery_new.items.recycleview.base;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.GalleryRecyclerView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.Assert;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.gallery.items.recycleview.base.AppearingItemProvider;
import mobi.garlavel.rv.AppearingItem;
import mobi.garlavel.rv.PagerProvider;

public class NewRecycleViewItemsVisibilityController {

    @NonNull
    private final AppearingItemProvider itemProvider;
    @NonNull
    private final List<AppearingItem> appearingItems = new ArrayList<>();
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final GalleryLifecycleObserver lifecycleObserver = new GalleryLifecycleObserver();
    @NonNull
    private final Lifecycle lifecycle;

    public NewRecycleViewItemsVisibilityController(@NonNull PagerProvider pagerProvider, @NonNull AppearingItemProvider itemProvider, @NonNull Lifecycle lifecycle) {
        // Throws ClassCastException unless the pager's view is a GalleryRecyclerView.
        this.recyclerView = (GalleryRecyclerView) pagerProvider.getView();
        this.itemProvider = itemProvider;
        this.lifecycle = lifecycle;
    }

    public void attach() {
        lifecycle.addObserver(lifecycleObserver);
    }

    public void destroy() {
        // Removing the observer first means a later resume cannot show items that are about to be
        // hidden and dropped.
        lifecycle.removeObserver(lifecycleObserver);
        hideItems();
        appearingItems.clear();
    }

    @VisibleForTesting
    public void tryChangeVisibility() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            Assert.fail("LayoutManager is null");
            return;
        }
        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        List<AppearingItem> newAppearingItems = new ArrayList<>();
        // The old set is copied before appearingItems is cleared below, so it is still there to
        // compare against. Example: old {A, B, C} and new {B, C, D} shows D, hides A and leaves B
        // and C alone. Matching uses contains, which compares with equals.
        List<AppearingItem> currentAppearingItems = new ArrayList<>(appearingItems);

        // With no laid-out children both positions are -1, so the provider is asked once for
        // position -1; a null result adds nothing.
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            AppearingItem viewItem = itemProvider.getViewItemByPosition(i);

            if (viewItem != null) {
                newAppearingItems.add(viewItem);
            }
        }

        appearingItems.clear();
        appearingItems.addAll(newAppearingItems);

        for (AppearingItem item : newAppearingItems) {
            if (!currentAppearingItems.contains(item)) {
                setItemVisibility(item, true);
            }
        }

        for (AppearingItem item : currentAppearingItems) {
            if (!newAppearingItems.contains(item)) {
                setItemVisibility(item, false);
            }
        }
    }

    private void hideItems() {
        for (AppearingItem item : appearingItems) {
            setItemVisibility(item, false);
        }
    }

    private void showItems() {
        for (AppearingItem item : appearingItems) {
            setItemVisibility(item, true);
        }
    }

    private void setItemVisibility(AppearingItem appearingItem, boolean isVisible) {
        // Skips items already in the requested state, so changeVisibility runs only on a real
        // transition.
        if (appearingItem.isAppeared() == isVisible) {
            return;
        }
        appearingItem.changeVisibility(isVisible);
    }

    private class GalleryLifecycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            hideItems();
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            showItems();
        }
    }
}
