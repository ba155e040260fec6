/*
 * Callbacks from the region chooser: one for a chosen region and one for a cancelled dialog.
 */
package mobi.garlavel.international.chooser;

import androidx.annotation.NonNull;

import mobi.garlavel.rest.content.Region;

public interface RegionChooseListener {
	void onRegionChooserCanceled();
	void onRegionChosen(@NonNull Region region);
}
