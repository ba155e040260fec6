/*
 * Sets up BidMachine targeting and test mode, waits for lazy SDK initialization with the seller
 * id, then delegates the actual request to a subclass through getKeywordsInner, whose Observable
 * type T decides what is emitted.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import co.`milavia`.bricks.ads.util.AppodealUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.bundle.createBundle
import io.bidmachine.BidMachine
import io.bidmachine.TargetingParams
import io.reactivex.Observable

abstract class AppodealKeywordProvider<T> {
    fun getKeywords(
        context: Context,
        sellerId: String,
        isTestModeEnabled: Boolean,
        userSex: String,
        userBirthdayTimestampMillis: Long
    ): Observable<T> {
        // The same parameters are set globally on BidMachine and passed on to the subclass
        // request, and these global calls run right away, before the returned Observable is
        // subscribed.
        val targetingParams = TargetingParams().apply {
            setGender(AppodealUtils.getGender(userSex))
            AppodealUtils.applyBirthday(userBirthdayTimestampMillis) { setBirthdayYear(it) }
        }
        BidMachine.setTargetingParams(targetingParams)
        BidMachine.setTestMode(isTestModeEnabled)

        val initializer = LazyInitializationsController.INSTANCE.ensureSDK(
            LazyInitializationsController.InitializationSDK.APPODEAL,
            createBundle {
                set(".AppodealInitializer.SELLER_ID", sellerId)
            }
        )
        return initializer.concatMap {
            getKeywordsInner(context, targetingParams)
        }
    }

    abstract fun getKeywordsInner(context: Context, targetingParams: TargetingParams): Observable<T>
}
