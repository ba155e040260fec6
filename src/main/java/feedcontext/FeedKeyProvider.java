package feedcontext;

/**
 * The key of the feed a gallery shows.
 */
public interface FeedKeyProvider {
    String getFeedKey();
}
