/*
 * Shows and edits the location attached to a publication. On attach it hides the location row
 * unless geo features and device location are both enabled, and seeds the view model from the
 * arguments. It then renders each chosen location as text and turns on choice mode when the user
 * taps. Entering choice mode requests fine-location permission through a permission screen when it
 * is missing, then opens the map picker and writes its result back to the view model.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.studio.publish.geo.ContentGeoActivity
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

class StudioPublishLocationPresenter @Inject constructor(
    private val activity: Activity,
    private val activityResultManager: RxActivityResultManager,
    private val geoCriterion: GeoCriterion,
    private val geoAnalyticsManager: GeoAnalyticsManager,
    private val viewModel: Lazy<StudioPublishViewModel>
) : SimpleViewPresenter() {

    private fun observeLocationChanges() {
        addDisposable(viewModel.get().chosenLocationChanges.subscribe {
            // Coordinates show four decimals, e.g. 12.345678, 98.76543 becomes "12.3457, 98.7654".
            getViewHolder().containerView?.findViewById<TextView>(R.id.tvLocation)!!
                .text = java.lang.String.format(
                "%.4f, %.4f",
                it!!.latitude,
                it!!.longitude
            )
        })
    }

    private fun bindLocationActions() {
        // Either the text or the icon enters choice mode; the actual work runs off
        // locationChoiceModeChanges below.
        addDisposable(
            Observable.merge(
                getViewHolder().containerView?.findViewById<View>(R.id.tvLocation)!!.clicks(),
                getViewHolder().containerView?.findViewById<View>(R.id.ivLocation)!!.clicks()
            )
                .subscribe { viewModel.get().isInLocationChoiceMode = true })
        // 8829 is the location permission request code
        addDisposable(activityResultManager
            .observeResult(8829)
            .subscribe {
                // Only reports the permission outcome to analytics; observeLocationPermission acts
                // on the same result separately.
                if (it.resultCode == Activity.RESULT_OK) {
                    geoAnalyticsManager.trackMapGeoPermissionGranted()
                } else {
                    geoAnalyticsManager.trackMapGeoPermissionFailed()
                }
            })
        // Only true values start a flow; switchMap cancels the previous permission or picker flow
        // whenever choice mode is entered again.
        addDisposable(viewModel.get().locationChoiceModeChanges
            .filter { it }
            .switchMap {
                if (!geoCriterion.hasGeoPermission()) {
                    observeLocationPermission()
                } else {
                    observeLocationData()
                }
            }
            .subscribe())
    }

    // 8830 is the location data request code
    private fun observeLocationData() =
        activityResultManager.observe(8830)
            .doOnNext {
                // A None emission launches the picker seeded with the current location; a Data
                // emission carries the result for request 8830.
                when (it) {
                    is ActivityResult.Data -> {
                        if (it.resultCode == Activity.RESULT_OK) {
                            // A missing intent or extra sets the location to null.
                            viewModel.get().chosenLocation = it.data?.getParcelableExtra("GEO_EXTRA_KEY")
                        }
                        // Choice mode is left on any result, including cancel, so the next tap can
                        // enter it again.
                        viewModel.get().isInLocationChoiceMode = false
                    }
                    is ActivityResult.None -> {
                        val intent = Intent(activity, ContentGeoActivity::class.java).apply {
                            putExtra("GEO_EXTRA_KEY", viewModel.get().chosenLocation)
                        }
                        activity.startActivityForResult(intent, 8830)
                    }
                }
            }

    private fun observeLocationPermission() =
        activityResultManager.observe(8829)
            .doOnNext {
                // None starts the permission screen for fine location; Data carries its result on
                // request 8829.
                when (it) {
                    is ActivityResult.Data -> {
                        // A refusal leaves choice mode; a grant keeps it on so the switchMap below
                        // opens the picker.
                        if (it.resultCode != Activity.RESULT_OK) {
                            viewModel.get().isInLocationChoiceMode = false
                        }
                    }
                    is ActivityResult.None -> {
                        geoAnalyticsManager.trackMapGeoPermissionViewed()
                        activity.startActivityForResult(
                            Intent(activity, PermissionActivity::class.java).apply {
                                putExtra("intent.permission", Manifest.permission.ACCESS_FINE_LOCATION)
                            }, 8829
                        )
                    }
                }
            }
            .switchMap {
                // After a grant the stream continues straight into the picker flow without another
                // tap; other results pass through unchanged.
                if (it is ActivityResult.Data && it.resultCode == Activity.RESULT_OK) {
                    observeLocationData()
                } else {
                    Observable.just(it)
                }
            }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // Both the app-level geo switch and the system location setting must be on; otherwise the
        // row is hidden and nothing is bound.
        val isFeatureShown = geoCriterion.isGeoFeaturesEnabled && geoCriterion.isLocationEnabledFromSettings
        ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.lLocation), isFeatureShown)
        if (!isFeatureShown) return
        // The safe cast turns a missing or non-LatLng argument into null, which is ignored; a
        // location already chosen in the view model takes precedence.
        val location = args.get(LOCATION_KEY) as? LatLng
        if (location != null && viewModel.get().chosenLocation == null) {
            viewModel.get().chosenLocation = location
        }
        observeLocationChanges()
        bindLocationActions()
    }

    companion object {
        const val LOCATION_KEY = "location_key"
    }

}
