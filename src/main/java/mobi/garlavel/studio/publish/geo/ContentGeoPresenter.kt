/*
 * Lets the user confirm a map location for a piece of content and returns it to the calling
 * activity. attach wires the save and my-location click streams, reads the initial coordinates
 * from the arguments and hands the map view to ContentMapController. When the patch flag is set,
 * saving sends the coordinates to GeoDataRepository and finishes with success or cancellation.
 * Otherwise it finishes at once with the coordinates. Every subscription goes into one
 * CompositeDisposable, which detach disposes.
 */
package mobi.garlavel.studio.publish.geo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.SnackHelper
import javax.inject.Inject

class ContentGeoPresenter
@Inject constructor(
    private val activity: Activity,
    private val contentMapController: ContentMapController,
    private val snackHelper: SnackHelper,
    private val geoDataRepository: GeoDataRepository
) : Presenter {

    private lateinit var viewHolder: ContentGeoViewHolder
    // Starts as the coordinates passed in the arguments. A save click replaces it with the map's
    // position when one is available, and it can stay null.
    private var latLng: LatLng? = null
    private val disposables = CompositeDisposable()

    private fun onSaveGeoClicked(args: Bundle, unit: Unit) {
        // The map's current position at click time, when available, replaces the initial latLng.
        latLng = contentMapController.getCurrentLatLng() ?: latLng
        if (args.getBoolean("GEO_PATCH_INSTANTLY_KEY")) {
            patchContentAsync(latLng, args.getString("GEO_CONTENT_ID_KEY"))
        } else {
            finishWithSuccess(latLng)
        }
    }

    private fun onMyLocationClicked(unit: Unit) {
        contentMapController.showUserLocation(keepZoom = true, withAnim = true) {
            snackHelper.showNotification(viewHolder.containerView, R.string.error_webapps_general)
        }
    }

    private fun finishCancelled() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    private fun finishWithSuccess(latLng: LatLng?) {
        Intent().also { intent ->
            intent.putExtra("GEO_EXTRA_KEY", latLng)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    private fun patchContentAsync(latLng: LatLng?, contentId: String?) {
        // Without both coordinates and a content id nothing can be patched, so the screen closes
        // as cancelled instead of returning a partial result.
        if (latLng == null || contentId == null) {
            finishCancelled()
            return
        }
        viewHolder.showLoading(true)
        // The request runs on an IO thread and the result is handled on the main thread, where the
        // activity is finished. A failure finishes as cancelled, and a success returns the same
        // coordinates that were sent.
        geoDataRepository.patchContentGeo(contentId, latLng.latitude, latLng.longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onPatchSuccess(latLng, response) }, {error -> onPatchError(error)})
            .addToDisposable(disposables)
    }

    private fun onPatchSuccess(latLng: LatLng?, restResponse: RestResponse<*>) {
        finishWithSuccess(latLng)
    }

    private fun onPatchError(it: Throwable) {
        finishCancelled()
    }

    override fun attach(view: View, args: Bundle) {
        viewHolder = ContentGeoViewHolder(view)
        viewHolder.saveGeoClicks().subscribe { onSaveGeoClicked(args, it) }.addToDisposable(disposables)
        viewHolder.myLocationClicks().subscribe { onMyLocationClicked(it) }.addToDisposable(disposables)

        // Bundle.get with a nullable cast yields null when the key is absent.
        latLng = args.get("GEO_LATLNG_KEY") as LatLng?

        contentMapController.attach(viewHolder.containerView?.findViewById<MapView>(R.id.viewMap)!!, latLng)
    }

    override fun detach() {
        disposables.safeDispose()
    }

}
