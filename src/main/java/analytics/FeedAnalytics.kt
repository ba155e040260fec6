package analytics

/**
 * Analytics of a feed screen: the grid feed screens hold one for their events.
 */
class FeedAnalytics
