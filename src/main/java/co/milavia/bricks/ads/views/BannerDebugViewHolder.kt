/*
 * Inflates one banner_debug_view row and exposes its four text fields. setPrimary switches all
 * four fields between a larger and a smaller font size.
 */
package co.`milavia`.bricks.ads.views

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import co.`milavia`.bricks.ads.R

class BannerDebugViewHolder(context: Context, root: ViewGroup) {
    /**
     * The root supplies only layout params, since attachToRoot is false and the caller adds the
     * view. The weight is set only when those params are LinearLayout params.
     */
    val bannerDebugView: View = LayoutInflater.from(context).inflate(R.layout.banner_debug_view, root, false).apply {
        (layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
    }

    /**
     * The !! makes a layout missing this id fail while the holder is built, not at a later text
     * update.
     */
    val tierNameText: TextView = bannerDebugView.findViewById<TextView>(R.id.tierName)!!
    val adapterNameText: TextView = bannerDebugView.findViewById<TextView>(R.id.adapterName)!!
    val biddingStatusText: TextView = bannerDebugView.findViewById<TextView>(R.id.biddingStatus)!!
    val waterfallStatusText: TextView = bannerDebugView.findViewById<TextView>(R.id.waterfallStatus)!!

    fun setPrimary(isPrimary: Boolean) {
        // For example, a primary row gets 12sp text and every other row gets 8sp.
        val fontSize = if (isPrimary) 12f else 8f
        tierNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        adapterNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        biddingStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        waterfallStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }
}
