/*
 * Fetches Prebid demand for an ad unit after the Prebid SDK is started with this provider's
 * account id. Each subscription sets global gender and birth-year targeting and then calls
 * fetchDemand. It emits the filled keyword map once on success, or fails with PrebidException
 * carrying the result code.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import co.`milavia`.bricks.ads.util.AppodealUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer
import co.`milavia`.bricks.utils.bundle.createBundle
import io.reactivex.Observable
import org.prebid.mobile.AdUnit
import org.prebid.mobile.ResultCode
import org.prebid.mobile.TargetingParams

/**
 * Asks the Prebid server of an account for the targeting keywords of an ad unit. The Prebid SDK
 * is started with the account id first.
 */
class PrebidKeywordsProvider(private val accountId: String) {

    fun getKeywords(
        adUnit: AdUnit,
        userSex: String,
        userBirthdayTimestampMillis: Long
    ): Observable<Map<String, String>> {
        // An empty account id fails before any SDK start or targeting change.
        if (accountId.isEmpty()) {
            return Observable.error(PrebidException("Invalid account id"))
        }

        // Targeting is set on static TargetingParams, so it also applies to any later Prebid
        // fetch.
        val getKeywords = Observable.create<Map<String, String>> { emitter ->
            TargetingParams.setGender(
                when (userSex) {
                    "male" -> TargetingParams.GENDER.MALE
                    "female" -> TargetingParams.GENDER.FEMALE
                    else -> TargetingParams.GENDER.UNKNOWN
                }
            )
            AppodealUtils.applyBirthday(userBirthdayTimestampMillis) { TargetingParams.setYearOfBirth(it) }

            // fetchDemand fills this map, so its contents are read only inside the callback.
            val keywords = HashMap<String, String>()
            adUnit.fetchDemand(keywords) { resultCode ->
                when {
                    // A result that arrives after disposal is ignored.
                    emitter.isDisposed -> Unit
                    resultCode != ResultCode.SUCCESS -> emitter.tryOnError(PrebidException(resultCode))
                    // SUCCESS with an empty map is treated as NO_BIDS.
                    keywords.isEmpty() -> emitter.tryOnError(PrebidException(ResultCode.NO_BIDS))
                    else -> {
                        emitter.onNext(keywords)
                        emitter.onComplete()
                    }
                }
            }
        }

        // The account id reaches the SDK start through the init bundle under
        // PrebidInitializer.ACCOUNT_ID.
        return LazyInitializationsController.INSTANCE.ensureSDK(
            LazyInitializationsController.InitializationSDK.PREBID,
            createBundle { set(PrebidInitializer.ACCOUNT_ID, accountId) }
        ).concatMap { getKeywords }
    }
}
