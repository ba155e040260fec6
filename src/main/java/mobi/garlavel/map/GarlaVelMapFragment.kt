/*
 * Hosts a MapView in a menu fragment. The map view is created from the state kept in the view
 * model, gets each lifecycle call forwarded, and saves its state back there when the view is
 * destroyed. The presenter is attached after the toolbar is set up and detached before the map is
 * torn down.
 */
package mobi.garlavel.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar

import com.google.android.gms.maps.MapView

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.main.NewMenuFragment

/**
 * The map of the main menu: users and content around, the own location and the location
 * requests. The screen's work is done by the presenter; the fragment passes the map view its
 * lifecycle.
 */
class GarlaVelMapFragment : NewMenuFragment() {

    @Inject
    lateinit var presenter: IMapFragmentPresenter

    @Inject
    lateinit var viewModel: MapFragmentViewModel

    @Inject
    lateinit var geoCriterion: GeoCriterion

    @Inject
    lateinit var newSectionNamesCriterion: NewSectionNamesCriterion

    private var toolbar: Toolbar? = null
    private var mapView: MapView? = null

    /**
     * The layout follows the new section names flag, which is read on every access.
     */
    @get:LayoutRes
    override val toolbarLayoutRes: Int
        get() = if (newSectionNamesCriterion.isNewSectionNamesEnabled) {
            R.layout.menu_toolbar_maps_hamburger_layout
        } else R.layout.menu_toolbar_maps_layout

    /**
     * Returns the field set in onViewCreated, so the base finds the toolbar when
     * super.onViewCreated runs.
     */
    override fun getToolbar(): Toolbar? = toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        // The !! fails at once if the layout has no map view. The saved state is null on the first
        // visit.
        mapView = view.findViewById<MapView>(R.id.viewMap)!!.also {
            it.onCreate(viewModel.mapViewState)
        }
        // The toolbar is known before super.onViewCreated, which attaches it.
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments are replaced with an empty bundle.
        presenter.attach(view, arguments ?: Bundle())
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * Pause and stop reach the map view before the fragment's own, the reverse of start and
     * resume.
     */
    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        // The presenter saves and detaches while the map view is still alive.
        presenter.saveState()
        presenter.detach()
        mapView?.let {
            // The view model outlives the view, so the next onViewCreated restores this state.
            val state = Bundle()
            it.onSaveInstanceState(state)
            viewModel.mapViewState = state
            it.onDestroy()
        }
        // Clearing the fields keeps no reference to the destroyed views.
        mapView = null
        toolbar = null
        super.onDestroyView()
    }
}
