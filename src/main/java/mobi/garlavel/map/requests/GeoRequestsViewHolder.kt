/*
 * Wraps the requests screen layout: the list, a loading overlay and an error panel with a retry
 * control. The init block sets a vertical linear layout manager up front, so the presenter only
 * has to set the adapter once data arrives.
 */
package mobi.garlavel.map.requests

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import kotlin.Unit
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

class GeoRequestsViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    init {
        containerView!!.findViewById<RecyclerView>(R.id.rvRequests)!!.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Hides both the loader and the error panel once the list has loaded.
     */
    fun onInitialLoadSuccess() {
        showLoading(false)
        containerView!!.findViewById<FrameLayout>(R.id.layoutError)!!.visibility = View.GONE
    }

    /**
     * Shows the error panel and the report area with the general error text; a tap on tryAgain
     * then lets the presenter reload.
     */
    fun onInitialLoadError() {
        showLoading(false)
        containerView!!.findViewById<FrameLayout>(R.id.layoutError)!!.visibility = View.VISIBLE
        containerView!!.findViewById<LinearLayout>(R.id.reportLayout)!!.visibility = View.VISIBLE
        containerView!!.findViewById<TextView>(R.id.reportText)!!.text = view.context.getString(R.string.error_webapps_general)
    }

    /**
     * Returns a new click stream on each call; the presenter subscribes to it once in attach.
     */
    fun retryClick(): Observable<Unit> = containerView!!.findViewById<View>(R.id.tryAgain)!!.clicks()

    fun showLoading(show: Boolean) {
        ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.layoutLoading), show)
    }

    fun setAdapter(adapter: GeoRequestsAdapter) {
        containerView!!.findViewById<RecyclerView>(R.id.rvRequests)!!.adapter = adapter
    }

}
