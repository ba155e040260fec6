package ads

/**
 * Base of the loaded native ads: each knows the adapter that loaded it.
 */
abstract class BaseNativeAd {
    var eventNative: EventNative? = null
}
