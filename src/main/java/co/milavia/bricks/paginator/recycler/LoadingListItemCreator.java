package co.milavia.bricks.paginator.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the row a paginated list shows while the next page loads.
 */
public interface LoadingListItemCreator {

	RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

	void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
