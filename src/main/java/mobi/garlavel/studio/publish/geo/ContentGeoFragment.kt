/*
 * Shows a map and hands the choice of place to ContentGeoPresenter. MapView has no lifecycle of
 * its own, so each fragment callback between view creation and view destruction is forwarded to
 * it. mapView is nulled with the view, so callbacks that arrive without a view skip it.
 * newInstance renames the activity's intent extras into argument keys.
 */
package mobi.garlavel.studio.publish.geo

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import com.google.android.gms.maps.MapView
import javax.inject.Inject
import mobi.garlavel.R

/**
 * Lets the user pick the location of a content on a map. The map view gets the fragment's
 * lifecycle; the presenter returns the chosen place to the calling activity.
 */
class ContentGeoFragment : BaseFragment() {

    @Inject
    lateinit var contentGeoPresenter: ContentGeoPresenter

    private var mapView: MapView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_content_geo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! fails fast if the layout lacks viewMap. onCreate receives the saved state so the
        // map can restore what it wrote in onSaveInstanceState.
        mapView = view.findViewById<MapView>(R.id.viewMap)!!.also { it.onCreate(savedInstanceState) }
        // The presenter is attached after the map exists; missing arguments become an empty Bundle
        // rather than null.
        contentGeoPresenter.attach(view, arguments ?: Bundle.EMPTY)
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
     * Pause and stop reach the map before super, the reverse of start and resume, which reach it
     * after.
     */
    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // MapView writes its own entries into the fragment's bundle, which comes back through
        // onViewCreated to mapView.onCreate.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        // The presenter is detached first, while the map still exists, and only then is the map
        // destroyed and dropped.
        contentGeoPresenter.detach()
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ContentGeoFragment"

        /**
         * Turns the extras the callers put into the ContentGeoActivity intent into the arguments
         * the presenter reads.
         */
        fun newInstance(intent: Intent): ContentGeoFragment = ContentGeoFragment().apply {
            arguments = Bundle().apply {
                // Missing extras give null for the place and content id, and false for
                // patch-instantly.
                putParcelable("GEO_LATLNG_KEY", intent.getParcelableExtra<Parcelable>("GEO_EXTRA_KEY"))
                putBoolean("GEO_PATCH_INSTANTLY_KEY", intent.getBooleanExtra("GEO_PATCH_INSTANTLY", false))
                putString("GEO_CONTENT_ID_KEY", intent.getStringExtra("GEO_CONTENT_ID"))
            }
        }
    }
}
