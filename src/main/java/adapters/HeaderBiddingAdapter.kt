package adapters

import io.reactivex.Observable

/**
 * A header bidding source for banners: asks its network for bids for the user.
 */
interface HeaderBiddingAdapter<T> {

    /**
     * Names the adapter in logs.
     */
    val tag: String

    /**
     * The tier name sent with a bid request.
     */
    val bidRequestParams: String

    fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<T>
}
