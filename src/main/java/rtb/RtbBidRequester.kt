package rtb

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Requests bids from the RTB exchange. This app has no exchange endpoint, so every request ends
 * in "no bid".
 */
object RtbBidRequester {

    @JvmStatic
    fun loadBanner(context: Context, bannerSize: BannerSize, request: BannerBidRequest, listener: BannerBidListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onError("No bid for placement ${request.placementId} (${bannerSize.width}x${bannerSize.height})")
        }
    }
}
