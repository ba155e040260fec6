package mobi.garlavel.config

/**
 * The projects share the default bid response managers.
 */
object ProjectBidResponseManagersImpl : ProjectBidResponseManagers
