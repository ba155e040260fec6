package cache

/**
 * How long cached ad creatives live before they are dropped, per network, with the common lifetime
 * for the networks without their own. Despite the "Min" names the values are milliseconds. Off
 * until the lifetimes experiment turns it on.
 */
object CacheTimeouts {
    @Volatile
    var isEnabled = false
    @Volatile
    var commonLifetimeMin = 0L
    @Volatile
    var amazonMrecLifetimeMin = 0L
    @Volatile
    var amazonVastLifetimeMin = 0L
    @Volatile
    var googleLifetimeMin = 0L
    @Volatile
    var facebookLifetimeMin = 0L
    @Volatile
    var applovinLifetimeMin = 0L
}
