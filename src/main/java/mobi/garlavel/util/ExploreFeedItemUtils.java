package mobi.garlavel.util;

/**
 * Base of the static helpers for the items of the explore feed (tags, channels).
 */
public class ExploreFeedItemUtils {

    protected ExploreFeedItemUtils() {
    }
}
