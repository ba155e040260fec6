package nativeads

/**
 * Why a native ad failed to load or show.
 */
enum class NativeErrorCode {
    UNSPECIFIED,
    NETWORK_NO_FILL,
    NETWORK_INVALID_REQUEST,
    NETWORK_INVALID_STATE,
    NETWORK_EXPIRED,
    CONNECTION_ERROR,
    CACHE_LIMIT_REACHED,
    NATIVE_ADAPTER_CONFIGURATION_ERROR,
}
