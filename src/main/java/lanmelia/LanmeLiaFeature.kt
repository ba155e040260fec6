package lanmelia

import mobi.garlavel.ads.AdsFeatureNames

/**
 * Backend names of the feature params that take their name from a function rather than a literal.
 */
object LanmeLiaFeature {
    fun amazonBanner(): String = AdsFeatureNames.AMAZON_BANNER_HEADER_BIDDING
    fun amazonNativeMrec(): String = AdsFeatureNames.AMAZON_NATIVE_MREC_HEADER_BIDDING
    fun amazonVast(): String = AdsFeatureNames.AMAZON_VAST_HEADER_BIDDING
    fun facebookNative(): String = AdsFeatureNames.FACEBOOK_NATIVE_HEADER_BIDDING
    fun facebookDelayClearFix(): String = "facebook_delay_clear_fix_android"
    fun facebookDisableClearFix(): String = "facebook_disable_clear_fix_android"
    fun fraudSensor(): String = "fraud_sensor_android"
}
