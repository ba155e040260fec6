package feedstate

/**
 * The feed state of screens that keep every page they loaded, as it came from the server.
 */
class DefaultFeedState : FeedState()
