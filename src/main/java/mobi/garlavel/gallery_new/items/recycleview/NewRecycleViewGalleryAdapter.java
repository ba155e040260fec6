/*
 * Serves gallery items to a RecyclerView from the shared GalleryItemsData that itemsProvider
 * holds, and also implements the GalleryAdapter interface. Each list change is made on the items
 * data first and then reported with the matching notify call, so RecyclerView positions stay in
 * step with the data. Methods that change the list while checking the thread throw when called off
 * the main thread. Items of type "TYPE_AD" take their view type from the NativeAdsPlacer set
 * through attachNativeAdPlacer. Holders are bound when their view attaches to the window, not in
 * onBindViewHolder. Saved state is one bundle per visible holder, stored under "RV_STATE".
 */
package mobi.garlavel.gallery_new.items.recycleview;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.Assert;
import co.milavia.bricks.extras.utils.ThreadsUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder;
import mobi.garlavel.gallery.adapter.GalleryAdapter;
import mobi.garlavel.gallery.adapter.GalleryAdapterUtils;
import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterReportItem;
import mobi.garlavel.gallery.content.GalleryAdapterItemsContainer;
import mobi.garlavel.gallery.content.GalleryItemsData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.gallery.items.controllers.nativead.NativeAdViewProvider;
import mobi.garlavel.gallery.items.controllers.report.ReportRefresher;
import mobi.garlavel.gallery.items.recycleview.GalleryViewTypeProvider;
import mobi.garlavel.gallery_new.items.recycleview.factory.args.NewGalleryItemArgsFactory;
import mobi.garlavel.gallery_new.items.recycleview.factory.holder.NewGalleryItemHolderFactory;
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder;

public class NewRecycleViewGalleryAdapter extends RecyclerView.Adapter<NewGalleryItemViewHolder> implements GalleryAdapter {

	/**
	 * Maps each DataSetObserver to the RecyclerView observer that wraps it, so
	 * unregisterDataSetObserver can find the wrapper to unregister.
	 */
	private final ArrayMap<DataSetObserver, RecyclerView.AdapterDataObserver> observerMap = new ArrayMap<>();

	/**
	 * Null until attachNativeAdPlacer is called. getItemViewType for ad items,
	 * onViewDetachedFromWindow for ad holders, update and updateNext all use it without a null
	 * check.
	 */
	private NativeAdsPlacer<GalleryAdapterItem> adPlacer;

	private final NewGalleryItemHolderFactory holderFactory;
	private final NewGalleryItemArgsFactory argsFactory;
	private final GalleryViewTypeProvider viewTypeProvider;
	private final AdapterItemDelegate itemDelegate;
	private final GalleryItemsProvider itemsProvider;
	private final NewGalleryViewHolderStore holderStore;
	private final NewGalleryHoldersAttachController attachController;

	/**
	 * When true, restoreState leaves the attach controller untouched even if a saved bundle is
	 * passed.
	 */
	private boolean ignoreRestore;

	@Inject
	public NewRecycleViewGalleryAdapter(NewGalleryItemHolderFactory holderFactory,
										NewGalleryItemArgsFactory argsFactory,
										GalleryViewTypeProvider viewTypeProvider,
										AdapterItemDelegate itemDelegate,
										GalleryItemsProvider itemsProvider,
										NewGalleryViewHolderStore holderStore,
										NewGalleryHoldersAttachController attachController) {
		this.holderFactory = holderFactory;
		this.argsFactory = argsFactory;
		this.viewTypeProvider = viewTypeProvider;
		this.itemDelegate = itemDelegate;
		this.itemsProvider = itemsProvider;
		this.holderStore = holderStore;
		this.attachController = attachController;
	}

	/**
	 * The holder's state goes into its own nested bundle, keyed by the decimal string of its
	 * gallery item id. A second holder with the same id overwrites the first.
	 */
	private void saveHolderState(@NonNull Bundle savedInstanceState, @NonNull NewGalleryItemViewHolder holder) {
		Bundle bundle = new Bundle();
		holder.saveState(bundle);
		savedInstanceState.putBundle(String.valueOf(holder.getGalleryItemId()), bundle);
	}

	/**
	 * Only holders that itemDelegate reports as visible and that are NewGalleryItemViewHolder
	 * instances are saved. Any other holder is skipped.
	 */
	private void saveVisibleHolders(@NonNull Bundle savedInstanceState) {
		List<GalleryItemHolder> visibleHolders = itemDelegate.getVisibleHolders();
		for (GalleryItemHolder visibleHolder : visibleHolders) {
			if (visibleHolder instanceof NewGalleryItemViewHolder) {
				saveHolderState(savedInstanceState, (NewGalleryItemViewHolder) visibleHolder);
			}
		}
	}

	@Override
	public void attach() {

	}

	@Override
	public void attachNativeAdPlacer(@NonNull NativeAdsPlacer<GalleryAdapterItem> adPlacer) {
		this.adPlacer = adPlacer;
	}

	@MainThread
	@Override
	public void clearAllItemsAt(int startPosition, String itemType) {

		if (!ThreadsUtils.isRunningOnMainThread()) {
			throw new IllegalThreadStateException("call must be on main thread");
		}

		// Matching items are collected first and removed afterwards, so the list is not changed
		// while getItems() is being iterated.
		List<GalleryAdapterItem> itemsToDelete = new LinkedList<>();

		for (GalleryAdapterItem item : getItems()) {
			if ((item != null) && TextUtils.equals(item.type, itemType)) {
				itemsToDelete.add(item);
			}
		}

		GalleryItemsData items = itemsProvider.getItemsData();

		for (GalleryAdapterItem item : itemsToDelete) {
			// The position is looked up again after earlier removals, so it reflects the shrunken
			// list. For example, with matches at 2 and 5 and startPosition 0, position 2 is
			// removed and then the second match is found and removed at 4. With startPosition 3,
			// only the match at 5 is removed.
			int positionToDelete = getItems().indexOf(item);

			if (positionToDelete >= startPosition) {
				items.removeItem(positionToDelete);
				notifyItemRangeRemoved(positionToDelete, 1);
			}
		}


	}

	@Override
	public void clearSavedAd() {
		// A start position of 0 removes every ad item in the list.
		clearAllItemsAt(0, "TYPE_AD");
	}

	@MainThread
	@Override
	public void clearSavedAdAt(int position) {

		if (!ThreadsUtils.isRunningOnMainThread()) {
			throw new IllegalThreadStateException("call must be on main thread");
		}

		// There is no range check, so position must be valid in the items data.
		GalleryItemsData items = itemsProvider.getItemsData();
		items.removeItem(position);
		notifyItemRemoved(position);
	}

	@Override
	public void destroy() {
		attachController.destroy();
	}

	@Override
	public int getCount() {
		// getItems performs no null checks, unlike getTargetItems. The items data and its current
		// gallery items value must both be set before this is called.
		return getItems().size();
	}

	/**
	 * Left empty on purpose: content is bound in onViewAttachedToWindow through the attach
	 * controller.
	 */
	@Override
	public void onBindViewHolder(@NonNull NewGalleryItemViewHolder holder, int position) {

	}

	@Override
	public GalleryItemHolder getItemByPosition(int position) {
		return holderStore.getItemByPosition(position);
	}

	@Override
	public int getItemCount() {
		return getCount();
	}

	@Override
	public int getItemViewType(int position) {
		final GalleryAdapterItem adapterItem = itemDelegate.getAdapterItem(position);

		Assert.assertNotNull("GalleryAdapterItem for position " + position + " is null", adapterItem);
		// A "TYPE_AD" item is cast to GalleryAdapterAdItem, and its stored ad position picks the
		// placer's view type. A null item skips this branch and goes to viewTypeProvider.
		if (adapterItem != null && adapterItem.type.equals("TYPE_AD")) {
			int adPosition = ((GalleryAdapterAdItem) adapterItem).getAdPosition();
			return adPlacer.getAdViewTypeForPosition(adPosition);
		} else {
			return viewTypeProvider.getItemViewType(adapterItem);
		}
	}

	@Override
	public List<GalleryAdapterItem> getItems() {
		return itemsProvider.getItemsData().getGalleryItems().getValue().getContent();
	}

	@NonNull
	@Override
	public List<GalleryAdapterItem> getTargetItems() {
		// Returns an empty list if the items data, its current value or the content is null, so
		// callers never receive null.
		GalleryItemsData itemsContainer = itemsProvider.getItemsData();
		if (itemsContainer == null) {
			return Collections.emptyList();
		}
		GalleryAdapterItemsContainer galleryItems = itemsContainer.getGalleryItems().getValue();
		if (galleryItems == null) {
			return Collections.emptyList();
		}
		List<GalleryAdapterItem> items = galleryItems.getContent();
		return items == null ? Collections.emptyList() : items;
	}

	@Override
	public boolean hasReport() {
		// getReportPosition is treated as returning -1 when no report item exists.
		return GalleryAdapterUtils.getReportPosition(getItems()) != -1;
	}

	@Override
	public boolean hasTopForSubscribe() {
		List<GalleryAdapterItem> items = getItems();
		for (GalleryAdapterItem item : items) {
			if ((item != null) && TextUtils.equals(item.type, "TOP_FOR_SUBSCRIBE")) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void insertAd(int position, int originalPosition) {
		// The ad item records originalPosition. getItemViewType later reads it back through
		// getAdPosition.
		insertItem(position, new GalleryAdapterAdItem(originalPosition));
	}

	@Override
	public void insertExtraElementItem(int position, GalleryAdapterExtraElementItem item) {
		insertItem(position, item);
	}

	@MainThread
	@Override
	public void insertItem(int position, GalleryAdapterItem item) {
		if (!ThreadsUtils.isRunningOnMainThread()) {
			throw new IllegalThreadStateException("call must be on main thread");
		}

		itemsProvider.getItemsData().insertItem(position, item);
		// The notification must follow the data insert so RecyclerView sees the new item at
		// position.
		notifyItemInserted(position);
	}

	@Override
	public boolean onFailedToRecycleView(@NonNull NewGalleryItemViewHolder holder) {
		// Returning true lets RecyclerView recycle a holder even when its view still reports
		// transient state.
		return true;
	}

	@NonNull
	@Override
	public NewGalleryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return holderFactory.createHolder(viewType, parent);
	}

	@Override
	public void onViewAttachedToWindow(@NonNull NewGalleryItemViewHolder holder) {
		// The position and view type are read at attach time, so the args describe where the
		// holder sits now. The attach controller then binds the holder with those args.
		final int adapterPosition = holder.getAdapterPosition();
		final int itemViewType = getItemViewType(adapterPosition);
		final Bundle itemArgs = argsFactory.createArgs(adapterPosition, itemViewType);

		attachController.bindHolder(holder, adapterPosition, itemArgs);
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull NewGalleryItemViewHolder holder) {
		// Ad holders are handed back to the placer first, then unbound like any other holder.
		if (holder instanceof AdViewHolder) {
			adPlacer.onViewRecycled((AdViewHolder) holder);
		}

		attachController.unbindHolder(holder);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// The wrapper forwards only onChanged. A DataSetObserver therefore hears only
		// notifyDataSetChanged (from removeAll and update), not the range notifications.
		final DataSetObserverAdapter observerAdapter = new DataSetObserverAdapter(observer);
		observerMap.put(observer, observerAdapter);
		registerAdapterDataObserver(observerAdapter);
	}


	@MainThread
	@Override
	public void removeAll() {

		if (!ThreadsUtils.isRunningOnMainThread()) {
			throw new IllegalThreadStateException("call must be on main thread");
		}

		itemsProvider.getItemsData().clearItems();
		notifyDataSetChanged();
	}

	@MainThread
	@Override
	public void removeAt(int index) {

		if (!ThreadsUtils.isRunningOnMainThread()) {
			throw new IllegalThreadStateException("call must be on main thread");
		}
		// Only the item type at index is needed here. The item is removed from the data after the
		// ad bookkeeping below.
		final GalleryAdapterItem removedItem = itemDelegate.getAdapterItem(index);
		int POSITION_NOT_FOUND = -1;
		int vectorPosition = POSITION_NOT_FOUND;

		if (removedItem != null && TextUtils.equals(removedItem.type, "TYPE_AD")) {
			vectorPosition = 0;
		}

		// If the removed item is not an ad, every ad item after index gets
		// complementAdPoistion(-1). Its view, when one is available, is then given the item's new
		// ad position. If the removed item is an ad, later ads are left as they are.
		if (vectorPosition != 0) {
			// The bound is the count before the removal, so the loop covers index + 1 through the
			// last item.
			for (int i = index + 1; i < getCount(); i++) {
				GalleryAdapterItem elementItem = itemDelegate.getAdapterItem(i);
				if (elementItem != null && TextUtils.equals(elementItem.type, "TYPE_AD")) {
					GalleryAdapterAdItem adItem = (GalleryAdapterAdItem) elementItem;
					adItem.complementAdPoistion(vectorPosition);
					// The view at an ad position is cast to NativeAdViewProvider. It is null when
					// no view is available, and then only the data item is updated.
					NativeAdViewProvider adViewProvider = (NativeAdViewProvider) itemDelegate.getViewItemByPosition(i);
					if (adViewProvider != null) {
						adViewProvider.setOriginalAdPosition(adItem.getAdPosition());
					}
				}
			}
		}

		GalleryItemsData items = itemsProvider.getItemsData();
		items.removeItem(index);

		notifyItemRemoved(index);
	}

	@Override
	public void removeReport() {
		int pos = GalleryAdapterUtils.getReportPosition(getItems());
		if (pos != -1) {
			// Goes through removeAt so any ad items after the report are adjusted too.
			removeAt(pos);
		}
	}

	@Override
	public void removeTopForSubscribe() {
		int pos = GalleryAdapterUtils.getExtraPosition("TOP_FOR_SUBSCRIBE", getItems());
		if (pos != -1) {
			removeAt(pos);
		}
	}

	@Override
	public void restoreState(@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null && !ignoreRestore) {
			// A bundle without "RV_STATE" passes null to the attach controller, because
			// Bundle.getBundle returns null for a missing key.
			attachController.restore(savedInstanceState.getBundle("RV_STATE"));
		}
	}

	@Override
	public void saveState(Bundle savedInstanceState) {
		final Bundle saveState = new Bundle();
		// Only the holders that are currently visible get saved, each keyed by its gallery item
		// id.
		saveVisibleHolders(saveState);
		savedInstanceState.putBundle("RV_STATE", saveState);
	}

	@Override
	public void setIgnoreRestore(boolean ignore) {
		ignoreRestore = ignore;
	}

	@Override
	public void showTopForSubscribe() {
		if (!hasTopForSubscribe()) {
			// Appended at the end of the list, and only when no item of that type exists yet, so
			// it is never duplicated.
			insertItem(getCount(), new GalleryAdapterExtraItem("TOP_FOR_SUBSCRIBE"));
		}
	}

	@Override
	public void trimMemory(int whatToTrim) {
		itemsProvider.getItemsData().setItems(whatToTrim, null);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// remove returns null for an observer that was never registered, and such calls do
		// nothing.
		RecyclerView.AdapterDataObserver adapterDataObserver = observerMap.remove(observer);
		if (adapterDataObserver != null) {
			unregisterAdapterDataObserver(adapterDataObserver);
		}
	}

	@MainThread
	@Override
	public void update(List<GalleryAdapterItem> items) {

		if (!ThreadsUtils.isRunningOnMainThread()) {
			throw new IllegalThreadStateException("call must be on main thread");
		}

		// The placer gets the whole new list from position 0 before it replaces the stored items.
		// A full refresh follows.
		adPlacer.nextRangeForAdPlacing(0, items, true);
		itemsProvider.getItemsData().updateItems(items);
		notifyDataSetChanged();
	}

	@MainThread
	@Override
	public void updateNext(List<GalleryAdapterItem> items) {

		if (!ThreadsUtils.isRunningOnMainThread()) {
			throw new IllegalThreadStateException("call must be on main thread");
		}

		// The count is read before addItems, so it is the first new position. With 10 items and 5
		// new ones, the placer gets 10 and the range 10–14 is reported as inserted.
		final int itemCount = getItemCount();
		adPlacer.nextRangeForAdPlacing(itemCount, items, false);
		itemsProvider.getItemsData().addItems(items);
		notifyItemRangeInserted(itemCount, items.size());
	}

	@MainThread
	@Override
	public void updatePrev(List<GalleryAdapterItem> items) {

		if (!ThreadsUtils.isRunningOnMainThread()) {
			throw new IllegalThreadStateException("call must be on main thread");
		}

		// Prepended items do not pass through the ad placer. Existing items shift down by
		// items.size().
		itemsProvider.getItemsData().insertItems(0, items);
		notifyItemRangeInserted(0, items.size());
	}

	@Override
	public void updateReport(String caption, ReportItemType reportItemType) {
		int pos = GalleryAdapterUtils.getReportPosition(getItems());
		if (pos == -1) {
			insertItem(getCount(), new GalleryAdapterReportItem(caption, reportItemType));
		} else {
			// An existing report is refreshed through its view, if one is available, rather than
			// replaced in the data. Only a missing report inserts a new item at the end.
			ReportRefresher itemByPosition = (ReportRefresher) itemDelegate.getViewItemByPosition(pos);
			if (itemByPosition != null) {
				itemByPosition.refreshReport(caption, reportItemType);
			}
		}
	}

	@Override
	public boolean shouldPlaceAd() {
		// Always true, so ad placement is never blocked by this adapter.
		return true;
	}

	/**
	 * Bridges RecyclerView change callbacks to a DataSetObserver by relaying only onChanged.
	 */
	private static class DataSetObserverAdapter extends RecyclerView.AdapterDataObserver {

		private final DataSetObserver observer;

		DataSetObserverAdapter(DataSetObserver observer) {super();
			this.observer = observer;
		}

		@Override
		public void onChanged() {
			super.onChanged();
			observer.onChanged();
		}
	}
}
