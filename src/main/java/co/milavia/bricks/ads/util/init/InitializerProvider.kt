package co.`milavia`.bricks.ads.util.init

import co.`milavia`.bricks.ads.util.init.LazyInitializationsController.InitializationSDK
import co.`milavia`.bricks.rx.Initializer

/**
 * Gives the initializer of each ad SDK that is started lazily, on its first use.
 */
interface InitializerProvider {

    /**
     * The SDKs this provider has an initializer for.
     */
    val supportedSdk: List<InitializationSDK>

    /**
     * The initializer of an SDK; fails for an SDK that is not supported.
     */
    @Throws(IllegalArgumentException::class)
    fun getInitializer(sdk: InitializationSDK): Initializer
}
