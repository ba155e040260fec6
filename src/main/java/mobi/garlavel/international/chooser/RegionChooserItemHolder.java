/*
 * Holds one region row's views and the RegionUIEntity currently bound to that row, and forwards
 * taps to a RegionChooserListenerProxy. ButterKnife binds the icon, the text and the click handler
 * in the constructor. The entity is set separately, so it has to be set before the row is tapped.
 */
package mobi.garlavel.international.chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mobi.garlavel.R;

public class RegionChooserItemHolder extends RecyclerView.ViewHolder {
	@SuppressWarnings({"unused", "RedundantSuppression"})
	@BindView(R.id.regionChooserItemIcon)
	protected ImageView regionChooserItemIcon;
	@SuppressWarnings({"unused", "RedundantSuppression"})
	@BindView(R.id.regionChooserItemText)
	protected TextView regionChooserItemText;
	private RegionChooserListenerProxy listenerProxy;
	private RegionUIEntity regionUIEntity;

	public RegionChooserItemHolder(@NonNull View itemView, @NonNull RegionChooserListenerProxy listenerProxy) {
		super(itemView);
		this.listenerProxy = listenerProxy;
		ButterKnife.bind(this, itemView);
	}

	public RegionUIEntity getRegionUIEntity() {
		return regionUIEntity;
	}

	@OnClick(R.id.regionChooserItem)
	protected void onClick() {
		// Reports only the entity's country, and reads the entity that setRegionUIEntity stored.
		listenerProxy.onCountryClicked(regionUIEntity.getCountry());
	}

	public void setRegionUIEntity(@NonNull RegionUIEntity item) {
		regionUIEntity = item;
	}
}
