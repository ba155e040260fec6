/*
 * Wraps the purchases screen layout: a list, a loading overlay, an error block with a retry
 * button, and a restore button. The presenter calls showLoading before a request and then
 * onInitialLoadSuccess or onInitialLoadError, both of which hide the loading overlay.
 */
package mobi.garlavel.inapp.billing_screen

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class BillingViewHolder(view: View) : BaseControllerViewHolder(view) {

    override fun onInitialize() {
        super.onInitialize()
        // The list gets a vertical linear layout manager once at initialization; setAdapter only
        // swaps the adapter.
        containerView?.findViewById<RecyclerView>(R.id.rvPurchases)!!.layoutManager = LinearLayoutManager(context);
    }

    fun onInitialLoadError() {
        showLoading(false)
        containerView?.findViewById<FrameLayout>(R.id.layoutError)!!.visibility = View.VISIBLE
        containerView?.findViewById<LinearLayout>(R.id.reportLayout)!!.visibility = View.VISIBLE
        containerView?.findViewById<TextView>(R.id.reportText)!!.text = view.context.getString(R.string.error_webapps_general)
    }

    fun onInitialLoadSuccess() {
        showLoading(false)
        containerView?.findViewById<FrameLayout>(R.id.layoutError)!!.visibility = View.GONE
    }

    /**
     * Each call returns a new click stream; the !! throws if the view is missing from the layout.
     */
    fun restoreClick(): Observable<Unit> = containerView?.findViewById<View>(R.id.restorePurchases)!!.clicks()

    fun retryClick(): Observable<Unit> = containerView?.findViewById<View>(R.id.tryAgain)!!.clicks()

    fun setAdapter(adapter: BillingAdapter) {
        containerView?.findViewById<RecyclerView>(R.id.rvPurchases)!!.adapter = adapter
    }

    fun showLoading(show: Boolean) {
        ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.layoutLoading), show)
    }
}
