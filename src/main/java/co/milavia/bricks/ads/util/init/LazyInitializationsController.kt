/*
 * Shares in-progress SDK initializations so that requests for the same SDK made while a run is in
 * progress join a single run. init must be called first to supply the InitializerProvider.
 * ensureSDK wraps each new run in a replayed, reference-counted Observable and caches it per SDK.
 * When the run ends, the entry is removed, so a later call starts a new run.
 */
package co.`milavia`.bricks.ads.util.init

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap
import io.reactivex.Observable
import timber.log.Timber
import java.util.Collections

open class LazyInitializationsController @VisibleForTesting constructor() {
    private lateinit var initProvider: InitializerProvider

    /**
     * Holds an entry only while that SDK's initialization is running. doFinally removes entries on
     * whatever thread ends the stream.
     */
    private val processingInitializers = Collections.synchronizedMap(ArrayMap<InitializationSDK, Observable<Any>>())

    private var initialized = false

    enum class InitializationSDK {
        VERIZON,
        AMAZON,
        PREBID,
        GOOGLE,
        SMAATO,
        FACEBOOK,
        FACEBOOK_BIDDING,
        INMOBI,
        INNERACTIVE,
        UNITY,
        APPODEAL,
        YANDEX,
        MY_TARGET,
        VUNGLE
    }

    fun init(initProvider: InitializerProvider) {
        this.initProvider = initProvider
        initialized = true
    }

    /**
     * Ensures SDK is initialized.
     * While an initialization of the SDK is in progress, all requests share it.
     *
     * @param sdk SDK name to be initialized
     * @param initExtras extras passed to the initializer
     * @return Observable that emits once initialization completed
     */
    @JvmOverloads
    @Synchronized
    fun ensureSDK(sdk: InitializationSDK, initExtras: Bundle = Bundle.EMPTY): Observable<Any> {
        val result = processingInitializers[sdk]
        if (result == null) {
            // Before init is called, initProvider is unset, so this line throws
            // UninitializedPropertyAccessException.
            val initialize = initProvider.getInitializer(sdk).runInitialization(initExtras)
            // replay(1) with refCount lets subscribers that join later still get the emitted
            // value. When the run terminates or all subscribers leave, doFinally drops the cache
            // entry.
            return initialize.doFinally { processingInitializers.remove(sdk) }
                .doOnEach { notification ->
                    if (notification.isOnNext) {
                        Timber.tag("Ads").i("Lazy init done. sdk=$sdk")
                    } else if (notification.isOnError) {
                        Timber.tag("Ads").i(notification.error, "Lazy init failed. sdk=$sdk")
                    }
                }
                .replay(1)
                .refCount().also { processingInitializers[sdk] = it }
        } else {
            Timber.tag("Ads").i("Init not needed. sdk=$sdk")
        }
        return result
    }

    val isInitialized: Boolean
        get() = initialized

    companion object {
        val INSTANCE = LazyInitializationsController()
    }
}
