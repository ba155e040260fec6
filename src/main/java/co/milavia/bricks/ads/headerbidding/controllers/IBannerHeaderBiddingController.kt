/*
 * Declares the banner header-bidding controller contract: adding and removing listeners,
 * requesting a bid for a view id as an Observable of keyword data, and reporting a lost bid or
 * clearing bids.
 */
package co.`milavia`.bricks.ads.headerbidding.controllers

import co.`milavia`.bricks.ads.headerbidding.keywords.BannerKeywordsData
import co.`milavia`.bricks.ads.headerbidding.listeners.HeaderBiddingListener

import io.reactivex.Observable

interface IBannerHeaderBiddingController {

    fun registerListener(headerBiddingListener: HeaderBiddingListener)

    fun unregisterListener(headerBiddingListener: HeaderBiddingListener)

    fun getHeaderBid(mopubViewId: Int): Observable<BannerKeywordsData>

    fun bidLose()

    fun clearBids()
}
