package device

/**
 * Where the Facebook buyer id sent with Prebid native requests comes from; no id until a provider
 * is set.
 */
class FacebookBuyerIdHolder {

    @Volatile
    var buyerIdProvider: () -> String? = { null }
}
