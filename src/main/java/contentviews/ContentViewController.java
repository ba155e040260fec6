package contentviews;

/**
 * Told when the feed content is shown.
 */
public interface ContentViewController {
    void onContentShown();
    void release();
}
