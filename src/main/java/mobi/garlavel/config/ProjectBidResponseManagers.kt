package mobi.garlavel.config

/**
 * Bid response managers of the current project's header bidding.
 */
interface ProjectBidResponseManagers
