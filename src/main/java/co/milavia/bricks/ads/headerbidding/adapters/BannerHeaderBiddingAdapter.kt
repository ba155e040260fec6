/*
 * Banner bid source that emits type-T keywords built from the user's sex and birthday.
 */
package co.`milavia`.bricks.ads.headerbidding.adapters

import io.reactivex.Observable

interface BannerHeaderBiddingAdapter<T> : HeaderBiddingAdapter {
  fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<T>
}
