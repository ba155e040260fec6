package mobi.garlavel.map

import android.os.Bundle

import androidx.lifecycle.ViewModel

/**
 * Outlives the map screen's view: holds the map view's own state while the view is gone (the
 * screen is in the back stack), so the map comes back as it was left.
 */
class MapFragmentViewModel : ViewModel() {

    var mapViewState: Bundle? = null
}
