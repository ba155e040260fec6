/*
 * Serves initializers from a fixed map, but only for SDKs in the supported list.
 */
package co.`milavia`.bricks.ads.util.init

import co.`milavia`.bricks.ads.util.init.LazyInitializationsController.InitializationSDK
import co.`milavia`.bricks.rx.Initializer

class SimpleInitializerProvider(
    private val initializers: Map<InitializationSDK, Initializer>,
    supportedSdks: List<InitializationSDK>
) : InitializerProvider {

    override val supportedSdk: List<InitializationSDK> = supportedSdks

    @Throws(IllegalArgumentException::class)
    override fun getInitializer(sdk: InitializationSDK): Initializer {
        require(sdk in supportedSdk) { "not supported sdk" }

        // If an SDK is listed as supported but missing from the map, getValue throws
        // NoSuchElementException.
        return initializers.getValue(sdk)
    }
}
