package unread;

/**
 * The unread state of the feed the user is in.
 */
public interface UnreadStateHelper {
    void reset();
}
