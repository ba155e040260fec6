/*
 * Wraps the Twitter kit setup in an Observable for the Initializer contract. The config is built
 * from the application and the consumer key and secret, and the stream emits ACTION_PERFORMED once
 * setup is done.
 */
package co.`milavia`.social.init

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import io.reactivex.Observable

/**
 * Starts the Twitter kit with the app's consumer key and secret, on subscription and only once.
 */
class TwitterInitializer(
    private val application: Application,
    private val key: String,
    private val secret: String
) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> =
        Observable.fromCallable {
            // The isInitialized check lets a second subscription, or another initializer, run
            // without starting the kit again.
            if (!Twitter.isInitialized()) {
                val config = TwitterConfig.Builder(application)
                    .twitterAuthConfig(TwitterAuthConfig(key, secret))
                    .build()
                Twitter.initialize(config)
            }
            ACTION_PERFORMED
        }
}
