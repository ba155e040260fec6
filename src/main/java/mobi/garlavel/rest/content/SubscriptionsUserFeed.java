package mobi.garlavel.rest.content;

/**
 * Users recommended to subscribe to.
 */
public class SubscriptionsUserFeed extends UserFeed {
}
