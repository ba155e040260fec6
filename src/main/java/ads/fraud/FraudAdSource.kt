/*
 * Contract for an ad source that requests ads and names itself.
 */
package ads.fraud

import adrequest.AdRequestInfo
import co.`milavia`.bricks.ads.AdType

interface FraudAdSource {
    fun requestAd(appId: String, info: AdRequestInfo, adType: AdType)
    fun getSourceName(): String
}
