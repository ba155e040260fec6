package adsdk

import android.os.Bundle
import initialization.AdInitializer
import io.reactivex.Observable

/**
 * Starts the ad SDKs that are set up on demand. Each SDK's initializer is registered by type;
 * while one start is running, every caller shares it, and a finished start is not repeated.
 */
class AdSdkManager private constructor() {

    enum class SdkType {
        NIMBUS,
        GRAVITE,
    }

    private val initializers = HashMap<SdkType, AdInitializer>()
    private val running = HashMap<SdkType, Observable<Any>>()

    @Synchronized
    fun register(type: SdkType, initializer: AdInitializer) {
        initializers[type] = initializer
    }

    /**
     * Fails when no initializer is registered for the type.
     */
    @Synchronized
    fun initialize(type: SdkType, extras: Bundle): Observable<Any> {
        running[type]?.let { return it }
        val initializer = initializers[type]
            ?: return Observable.error(IllegalStateException("No initializer registered for $type"))
        return initializer.initialize(extras)
            .doOnError { synchronized(this) { running.remove(type) } }
            .replay(1)
            .autoConnect()
            .also { running[type] = it }
    }

    companion object {
        private val instance = AdSdkManager()

        @JvmStatic
        fun getInstance(): AdSdkManager = instance
    }
}
