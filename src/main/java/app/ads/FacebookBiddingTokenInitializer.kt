/*
 * Makes this initializer's work fetching a Facebook bidding token, returning the provider's fetch
 * observable as is.
 */
package app.ads

import android.os.Bundle
import ads.headerbidding.FacebookBiddingTokenProvider
import initialization.AdInitializer
import io.reactivex.Observable

class FacebookBiddingTokenInitializer(
    private val facebookBiddingTokenProvider: FacebookBiddingTokenProvider,
) : AdInitializer {
    
    override fun initialize(extras: Bundle): Observable<Any> =
        facebookBiddingTokenProvider.fetchToken()
}
