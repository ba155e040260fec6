package mobi.garlavel.international.chooser;

import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.Region;

/**
 * Passes a tapped row of the region list on to whoever shows the list.
 */
public interface RegionChooserListenerProxy {
	void onCountryClicked(@Nullable Region region);
}
