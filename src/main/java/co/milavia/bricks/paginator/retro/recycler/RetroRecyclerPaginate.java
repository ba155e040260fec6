/*
 * Wraps a RecyclerView's adapter so an optional loading row sits at position 0, and asks the
 * callbacks for the earlier page when the first visible position comes within the threshold. The
 * wrapper forwards every change of the wrapped adapter shifted by the loading row, so the
 * RecyclerView sees consistent positions. The check runs on construction and on every scroll.
 * unbind removes the scroll listener and the forwarding observer and gives the list its own
 * adapter back.
 */
package co.milavia.bricks.paginator.retro.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.paginator.recycler.LoadingListItemCreator;

/**
 * Pagination of a list that grows backwards: when the user scrolls near its top, the earlier page
 * is asked for, and a loading row is shown above the items while it loads.
 *
 * The list's adapter is wrapped, so positions in the RecyclerView differ from positions in the
 * wrapped adapter by the loading row: {@link #mapPositions} and {@link #mapPositionsReverse}
 * convert between them.
 */
public class RetroRecyclerPaginate {

	public interface Callbacks {
		void onLoadMore();

		boolean isLoading();

		boolean hasLoadedAllItems();
	}

	/**
	 * The wrapped adapter must not use this view type, or its rows would be created by the loading
	 * item creator.
	 */
	private static final int LOADING_VIEW_TYPE = Integer.MAX_VALUE - 50;

	private final RecyclerView recyclerView;
	private final Callbacks callbacks;
	/**
	 * Compared with RecyclerView positions, which include the loading row: with 2, a load is asked
	 * for once row 0, 1 or 2 is the first visible.
	 */
	private final int loadingTriggerThreshold;
	private final WrapperAdapter wrapperAdapter;

	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			checkEndOffset();
		}
	};

	public RetroRecyclerPaginate(RecyclerView recyclerView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
								 LoadingListItemCreator loadingListItemCreator, Callbacks callbacks,
								 int loadingTriggerThreshold) {
		this.recyclerView = recyclerView;
		this.callbacks = callbacks;
		this.loadingTriggerThreshold = loadingTriggerThreshold;
		this.wrapperAdapter = new WrapperAdapter(adapter, loadingListItemCreator);
		recyclerView.setAdapter(wrapperAdapter);
		recyclerView.addOnScrollListener(scrollListener);
		// Layout has not run yet, so the first visible position is NO_POSITION. An empty wrapped
		// adapter therefore asks for a page at once, while a filled one waits for a scroll.
		checkEndOffset();
	}

	/**
	 * The position in the wrapped adapter of a RecyclerView position.
	 */
	public int mapPositions(int adapterPosition) {
		// With the loading row shown, RecyclerView position 5 is wrapped position 4, and the
		// loading row itself maps to -1.
		return adapterPosition - wrapperAdapter.offset();
	}

	/**
	 * The RecyclerView position of a position in the wrapped adapter.
	 */
	public int mapPositionsReverse(int sourcePosition) {
		return sourcePosition + wrapperAdapter.offset();
	}

	public void registerObserver(RecyclerView.AdapterDataObserver observer) {
		wrapperAdapter.registerAdapterDataObserver(observer);
	}

	public void unregisterObserver(RecyclerView.AdapterDataObserver observer) {
		wrapperAdapter.unregisterAdapterDataObserver(observer);
	}

	/**
	 * Shows or hides the loading row; hidden once every page is loaded.
	 */
	public void setHasMoreDataToLoad(boolean hasMoreDataToLoad) {
		wrapperAdapter.setDisplayLoadingRow(hasMoreDataToLoad);
	}

	/**
	 * Gives the list its own adapter back and stops watching it.
	 */
	public void unbind() {
		recyclerView.removeOnScrollListener(scrollListener);
		wrapperAdapter.release();
		recyclerView.setAdapter(wrapperAdapter.wrapped);
	}

	private void checkEndOffset() {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// Only LinearLayoutManager and its subclasses are handled; with any other manager no page
		// is ever asked for.
		if (!(layoutManager instanceof LinearLayoutManager)) {
			return;
		}
		int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
		// NO_POSITION while wrapped items exist means no layout yet, so nothing is done. With no
		// wrapped items, -1 passes the threshold test and the first page is requested.
		if (firstVisible == RecyclerView.NO_POSITION && wrapperAdapter.getItemCount() > wrapperAdapter.offset()) {
			return;
		}
		// The isLoading guard keeps each scroll event from asking again while a page is in flight.
		if (firstVisible <= loadingTriggerThreshold && !callbacks.isLoading() && !callbacks.hasLoadedAllItems()) {
			callbacks.onLoadMore();
		}
	}

	private static final class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;
		private final LoadingListItemCreator loadingListItemCreator;
		/**
		 * Starts shown, so offset is 1 until the owner reports there is nothing more to load.
		 */
		private boolean displayLoadingRow = true;

		private final RecyclerView.AdapterDataObserver forwarder = new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onItemRangeChanged(int positionStart, int itemCount) {
				// offset() is read when the change arrives, so it follows the current state of the
				// loading row.
				notifyItemRangeChanged(positionStart + offset(), itemCount);
			}

			@Override
			public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
				notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
			}

			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				notifyItemRangeInserted(positionStart + offset(), itemCount);
			}

			@Override
			public void onItemRangeRemoved(int positionStart, int itemCount) {
				notifyItemRangeRemoved(positionStart + offset(), itemCount);
			}

			@Override
			public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
				// A range move is reported as itemCount single moves, each shifted by the offset.
				for (int i = 0; i < itemCount; i++) {
					notifyItemMoved(fromPosition + offset() + i, toPosition + offset() + i);
				}
			}
		};

		WrapperAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped, LoadingListItemCreator loadingListItemCreator) {
			this.wrapped = wrapped;
			this.loadingListItemCreator = loadingListItemCreator;
			// Registered for the wrapper's lifetime; release is the only place that unregisters
			// it.
			wrapped.registerAdapterDataObserver(forwarder);
		}

		int offset() {
			return displayLoadingRow ? 1 : 0;
		}

		void setDisplayLoadingRow(boolean display) {
			// An unchanged value sends no notification, so no insert or remove is reported without
			// a change.
			if (displayLoadingRow == display) {
				return;
			}
			// Updated before notifying, so getItemCount already agrees with the insert or remove
			// at row 0.
			displayLoadingRow = display;
			if (display) {
				notifyItemInserted(0);
			} else {
				notifyItemRemoved(0);
			}
		}

		void release() {
			wrapped.unregisterAdapterDataObserver(forwarder);
		}

		@Override
		public int getItemViewType(int position) {
			if (displayLoadingRow && position == 0) {
				return LOADING_VIEW_TYPE;
			}
			// Shifts past the loading row: with it shown, position 3 asks the wrapped adapter for
			// 2.
			return wrapped.getItemViewType(position - offset());
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			if (viewType == LOADING_VIEW_TYPE) {
				return loadingListItemCreator.onCreateViewHolder(parent, viewType);
			}
			return wrapped.onCreateViewHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			if (displayLoadingRow && position == 0) {
				loadingListItemCreator.onBindViewHolder(holder, position);
			} else {
				// Subtracting the same offset as getItemViewType keeps view type and bound data on
				// the same wrapped item.
				wrapped.onBindViewHolder(holder, position - offset());
			}
		}

		@Override
		public int getItemCount() {
			// One more than the wrapped count while the loading row is shown, for example 10 items
			// give 11.
			return wrapped.getItemCount() + offset();
		}
	}
}
