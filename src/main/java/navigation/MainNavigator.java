package navigation;

/**
 * Navigation of the main screen when a feed turns out empty.
 */
public interface MainNavigator {
    void onFeedEmpty();
}
