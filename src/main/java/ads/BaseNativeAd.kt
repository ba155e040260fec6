package ads

import nativeads.NativeAd2

/**
 * Base of the loaded native ads: each knows the adapter that loaded it.
 */
abstract class BaseNativeAd : NativeAd2 {
    var eventNative: EventNative? = null
}
