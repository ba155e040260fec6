/*
 * Declares the native header-bidding controller contract: a keywords loader together with attach,
 * detach and bid-lost calls.
 */
package co.`milavia`.bricks.ads.headerbidding.controllers

import com.mopub.nativeads.KeywordsLoader

interface INativeHeaderBiddingController {

    val keywordsLoader: KeywordsLoader
    fun attach()
    fun detach()
    fun bidLose()
}
