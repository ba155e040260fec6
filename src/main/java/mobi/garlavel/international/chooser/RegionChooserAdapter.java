/*
 * Each row is inflated with the same listener proxy. Binding hands the row its region entity and
 * shows the entity's icon and display name, and the holder reports taps through the proxy.
 */
package mobi.garlavel.international.chooser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;

/**
 * The rows of the region chooser: a flag and a name each.
 */
public class RegionChooserAdapter extends RecyclerView.Adapter<RegionChooserItemHolder> {
	@NonNull
	private final List<RegionUIEntity> items;
	@NonNull
	private final RegionChooserListenerProxy listenerProxy;

	public RegionChooserAdapter(@NonNull List<RegionUIEntity> items, @NonNull RegionChooserListenerProxy listenerProxy) {
		// Copied, so later changes to the caller's list do not alter the rows or their count.
		this.items = new ArrayList<>(items);
		this.listenerProxy = listenerProxy;
	}

	@NonNull
	@Override
	public RegionChooserItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_chooser_item, parent, false);
		return new RegionChooserItemHolder(view, listenerProxy);
	}

	@Override
	public void onBindViewHolder(@NonNull RegionChooserItemHolder holder, int position) {
		RegionUIEntity item = items.get(position);
		// The holder keeps the entity so a tap can report which region it shows.
		holder.setRegionUIEntity(item);
		holder.regionChooserItemIcon.setImageResource(item.getIcon());
		holder.regionChooserItemText.setText(item.getDisplayName());
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
