/*
 * One eagerly created instance holds the process's InitializerProvider; isInitialized only tells
 * whether register has stored one.
 */
package sdkinit

import co.`milavia`.bricks.ads.util.init.InitializerProvider

/**
 * The process-wide place where the lazy SDK initializers are registered, once.
 */
class SdkInitRegistry private constructor() {

    /**
     * Volatile, so a provider registered on one thread is seen by isInitialized on another.
     */
    @Volatile
    private var initializerProvider: InitializerProvider? = null

    fun isInitialized(): Boolean = initializerProvider != null

    fun register(initializerProvider: InitializerProvider) {
        this.initializerProvider = initializerProvider
    }

    companion object {
        private val INSTANCE = SdkInitRegistry()

        @JvmStatic
        fun get(): SdkInitRegistry = INSTANCE
    }
}
