package app.ads.cache

import app.ads.model.CreativeIdBundle
import com.common.models.AdData

/**
 * Only adCreativeIdBundle and adData are readable outside; adType and tierName stay private.
 */
class AdSlot(
    private val adType: String?,
    private val tierName: String?,
    val adCreativeIdBundle: CreativeIdBundle?,
    val adData: AdData?
)
