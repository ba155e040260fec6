/*
 * Finds the geo screen's buttons and loading layout inside the container view and exposes the
 * button clicks as RxBinding streams.
 */
package mobi.garlavel.studio.publish.geo

import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

class ContentGeoViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    /**
     * Each call creates a new click Observable, and the !! operators throw if the container or the
     * button is missing.
     */
    fun myLocationClicks(): Observable<Unit> = containerView!!.findViewById<View>(R.id.btnMyLocation)!!.clicks()

    fun saveGeoClicks(): Observable<Unit> = containerView!!.findViewById<View>(R.id.btnSetContentGeo)!!.clicks()

    /**
     * true shows the loading layout and hides the save button, the bottom view and the my-location
     * button. false does the reverse.
     */
    fun showLoading(show: Boolean) {
        ViewUtils.setViewVisibility(containerView?.findViewById(R.id.layoutLoading), show)
        ViewUtils.setViewsVisibility(
            !show,
            containerView?.findViewById(R.id.btnSetContentGeo),
            containerView?.findViewById(R.id.viewBottom),
            containerView?.findViewById(R.id.btnMyLocation)
        )
    }

}
