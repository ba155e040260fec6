/*
 * Native-ad adapter; unlike the banner one, its keyword request also takes mopubId.
 */
package co.`milavia`.bricks.ads.headerbidding.adapters

import io.reactivex.Observable

interface NativeHeaderBiddingAdapter<T> : HeaderBiddingAdapter {
  fun getKeywords(mopubId: String, userSex: String, userBirthdayTimestampMillis: Long): Observable<T>
}
