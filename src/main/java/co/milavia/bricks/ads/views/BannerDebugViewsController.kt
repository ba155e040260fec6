/*
 * Shows one debug row per ad controller on top of an ad root. attach builds a holder for each
 * controller inside a single, lazily created vertical LinearLayout and adds that layout to the
 * root. The on* callbacks find the controller's holder and update its text, doing nothing for
 * controllers that have no holder. detach takes the layout off the root and forgets the holders,
 * which must happen before the next attach, because a view can have only one parent.
 */
package co.`milavia`.bricks.ads.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.collection.ArrayMap

import co.`milavia`.bricks.ads.mopub.IMopubViewController

class BannerDebugViewsController(private val context: Context) {
    private var adRootView: ViewGroup? = null
    private val holders = ArrayMap<IMopubViewController, BannerDebugViewHolder>()

    /**
     * Created once and reused across attach/detach cycles.
     */
    private val layout by lazy {
        LinearLayout(context)
            .apply { orientation = LinearLayout.VERTICAL }
    }

    fun attach(adRoot: ViewGroup, adControllersList: List<IMopubViewController>) {
        adRootView = adRoot
        adControllersList.forEach {
            val holder = BannerDebugViewHolder(context, layout)
            layout.addView(holder.bannerDebugView)
            // If the list holds a controller twice, both rows are added but only the later holder
            // stays reachable through the map.
            holders[it] = holder
        }
        adRoot.addView(layout)
    }

    fun detach() {
        adRootView?.removeView(layout)
        layout.removeAllViews()
        holders.clear()
    }

    fun onAdapterNameChanged(controller: IMopubViewController, adapterName: String?) {
        // For example, "a.b.SomeAdapter" becomes "SomeAdapter", a name without a dot is kept
        // whole, and null shows "nothing".
        val adProvider = adapterName?.substringAfterLast('.')
        holders[controller]?.adapterNameText?.text = adProvider ?: "nothing"
    }

    @SuppressLint("SetTextI18n")
    fun onBiddingStatusChanged(controller: IMopubViewController, biddingStatus: String) {
        holders[controller]?.biddingStatusText?.text = "Bids: $biddingStatus"
    }

    fun onControllerVisibilityChanged(controller: IMopubViewController, isVisible: Boolean) {
        // The visible controller's row gets the larger font.
        holders[controller]?.setPrimary(isVisible)
    }

    fun onTierNameChanged(controller: IMopubViewController, tierName: String?) {
        holders[controller]?.tierNameText?.text = tierName ?: "nothing"
    }

    @SuppressLint("SetTextI18n")
    fun onWaterfallStatusChanged(controller: IMopubViewController, waterfallStatus: String) {
        holders[controller]?.waterfallStatusText?.text = "Waterfall: $waterfallStatus"
    }
}
