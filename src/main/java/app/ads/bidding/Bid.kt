/*
 * One bid: its cost, format, ad type, uptime deadline, freshness flag and a cleanup callback that
 * storages run when they release it.
 */
package app.ads.bidding

import co.`milavia`.bricks.ads.AdType

data class Bid(
    val cost: Double,
    val type: AdFormat2,
    val adType: AdType,
    val adapterName: String,
    val lifeTimeMillis: Long,
    val adId: String?,
    val localExtras: Map<String, Any> = emptyMap(),
    var isNew: Boolean = true,
    val remove: () -> Unit =  {}
)
