package nativeads

/**
 * The network family a native ad adapter belongs to.
 */
enum class NativeAdType {
    Nimbus,
}
