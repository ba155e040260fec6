/*
 * Groups an ad's type, tier name, creative-id bundle and data; only the last two are public.
 */
package app.ads.cache

import com.mopub.mobileads.events.AdCreativeIdBundle
import com.common.models.AdData

class AdSlot(
    private val adType: String?,
    private val tierName: String?,
    val adCreativeIdBundle: AdCreativeIdBundle?,
    val adData: AdData?
)
