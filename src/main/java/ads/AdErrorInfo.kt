package ads

import nativeads.NativeAdSourceType
import nativeads.NativeErrorCode

/**
 * Why a native ad failed to load, and for which placement and ad unit.
 */
class AdErrorInfo(val errorCode: NativeErrorCode, val message: String?) {
    var adSourceType: NativeAdSourceType? = null
        private set
    var adUnit: String? = null
        private set

    fun setAdSourceType(adSourceType: NativeAdSourceType?) {
        this.adSourceType = adSourceType
    }

    fun setAdUnit(adUnit: String?) {
        this.adUnit = adUnit
    }

    override fun toString(): String = "AdErrorInfo(errorCode=$errorCode, message=$message, adSourceType=$adSourceType, adUnit=$adUnit)"
}
