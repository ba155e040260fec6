package ads.headerbidding

import android.content.Context
import com.facebook.ads.BidderTokenProvider
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Fetches the Facebook bidder token off the main thread and keeps the last one fetched; until a
 * fetch has finished the token is null.
 */
class FacebookBiddingTokenProvider @Inject constructor(
    private val context: Context,
) {
    @Volatile
    private var token: String? = null

    /**
     * Emits once when the token has been fetched and stored.
     */
    fun fetchToken(): Observable<Any> =
        Observable.fromCallable<Any> {
            token = BidderTokenProvider.getBidderToken(context)
            Unit
        }.subscribeOn(Schedulers.io())

    fun getFacebookBiddingToken(): String? = token
}
