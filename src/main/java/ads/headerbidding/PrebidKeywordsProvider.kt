/*
 * Collects Prebid header-bidding keywords for an ad unit as an Observable map. fetchKeywords first
 * ensures the PREBID SDK with a bundle carrying the store id. For each emission it subscribes to a
 * deferred step that writes user targeting into the global TargetingParams and fetches demand into
 * a fresh map. The map is emitted once after cache keys are rewritten by applyCacheHost. A
 * non-success result or an empty map ends the stream with a PrebidException.
 */
package ads.headerbidding

import bundles.BundleBuilder
import bundles.createBundle
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import device.DeviceUtils
import hbdata.PrebidHBData
import io.reactivex.Observable
import mb.AgeConverter
import org.prebid.mobile.AdUnit
import org.prebid.mobile.ResultCode
import org.prebid.mobile.TargetingParams
import java.util.HashMap

class PrebidKeywordsProvider(
    private val prebidHBData: PrebidHBData
) {

    /**
     * Provides Prebid keywords for ad-request
     */
    fun fetchKeywords(
        adUnit: AdUnit,
        userSex: String,
        userBirthdayTimestamp: Long,
        fbToken: String? = null
    ): Observable<Map<String, String>> {

        // Held for the fetchDemand callback, which rewrites the keywords through applyCacheHost.
        val provider = this

        val getKeywords = Observable.create<Map<String, String>> { emitter ->

            val targetingGender = when (userSex) {
                "male" -> TargetingParams.GENDER.MALE
                "female" -> TargetingParams.GENDER.FEMALE
                else -> TargetingParams.GENDER.UNKNOWN
            }

            TargetingParams.setGender(targetingGender)
            // -1 marks an unknown birthday; the year of birth is then not set here, so any value
            // set earlier on the global TargetingParams stays.
            if (userBirthdayTimestamp != -1L) {
                TargetingParams.setYearOfBirth(AgeConverter.convert(userBirthdayTimestamp))
            }
            // Without a token the buyer id is left as previously set.
            if (fbToken != null) {
                TargetingParams.setBuyerId(fbToken)
            }

            // fetchDemand fills this map in place; the callback reads it once the result code
            // arrives.
            val keywords = HashMap<String, String>()

            adUnit.fetchDemand(keywords) { resultCode ->
                when {
                    resultCode != ResultCode.SUCCESS -> emitter.onError(PrebidException(resultCode))
                    // A success with no keywords is treated as no bids.
                    keywords.isEmpty() -> emitter.onError(PrebidException(ResultCode.NO_BIDS))
                    else -> {
                        emitter.onNext(provider.applyCacheHost(keywords))
                        emitter.onComplete()
                    }
                }
            }
        }

        return LazyInitializationsController.INSTANCE
            .ensureSDK(
                LazyInitializationsController.InitializationSDK.PREBID,
                createBundle { putStoreId() }
            )
            .concatMap { getKeywords }
    }

    /**
     * Points the hb_cache_host and hb_cache_path keys at the custom cache host, when one is set.
     */
    private fun applyCacheHost(hbKeywords: Map<String, String>): Map<String, String> {
        val cacheHost = DeviceUtils.getCacheHost()?.stripScheme()
        return when {
            cacheHost.isNullOrEmpty() -> hbKeywords

            else -> hbKeywords.mapValues {
                when {
                    it.key.startsWith("hb_cache_host", ignoreCase = true) ->
                        cacheHost

                    it.key.startsWith("hb_cache_path", ignoreCase = true) ->
                        "/"

                    else ->
                        it.value
                }
            }
        }
    }

    private fun String.stripScheme(): String = when {
        startsWith("http://", true) -> substringAfter("http://")
        startsWith("https://", true) -> substringAfter("https://")
        else -> this
    }

    private fun BundleBuilder.putStoreId() {
        // Passes the store id under this key in the initialization bundle.
        withString("co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer.STORE_ID", prebidHBData.storeId)
    }

    companion object
}
