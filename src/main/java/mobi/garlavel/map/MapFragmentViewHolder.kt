/*
 * Wraps the map screen's views: it toggles the full loading overlay and the smaller map-objects
 * progress indicator, exposes clicks on my-location, clear-requests and the requests counter as
 * Observables, and shows snackbars through SnackHelper. Views are looked up by id on each call
 * rather than cached.
 */
package mobi.garlavel.map

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.SnackHelper

class MapFragmentViewHolder(view: View, private val snackHelper: SnackHelper) :
    NewBaseControllerViewHolder(view) {

    fun showLoading(isShow: Boolean) {
        ViewUtils.setViewVisibility(view.findViewById(R.id.layoutLoading), isShow)
    }

    fun showMapObjectsLoading(isShow: Boolean) {
        ViewUtils.setViewVisibility(view.findViewById(R.id.pbMapLoadingProgress), isShow)
    }

    /**
     * The !! throws if the layout lacks this view; clicks() emits Unit for each tap and holds a
     * listener until the subscription is disposed.
     */
    fun myLocationClicks(): Observable<Unit> = view.findViewById<View>(R.id.btnMyLocation)!!.clicks()

    fun clearRequestsClicks(): Observable<Unit> = view.findViewById<View>(R.id.btnClearRequests)!!.clicks()

    fun requestCounterClicks(): Observable<Unit> = view.findViewById<View>(R.id.tvRequestsCounter)!!.clicks()

    fun showClearRequests() {
        ViewUtils.setViewVisibility(view.findViewById(R.id.btnClearRequests), true)
    }

    /**
     * A count of zero or below hides the counter, but its plural text is still updated.
     */
    fun updateRequestsCount(requestCounter: Int) {
        ViewUtils.setViewVisibility(
            view.findViewById(R.id.tvRequestsCounter),
            requestCounter > 0
        )
        view.findViewById<TextView>(R.id.tvRequestsCounter)!!.text = GarlaVelUtils.getStringFromPlurals(
            context,
            R.plurals.geo_requests_plurals,
            requestCounter
        )
    }

    fun showSnackbar(@StringRes stringId: Int) {
        snackHelper.showNotification(view, view.resources.getString(stringId))
    }
}
