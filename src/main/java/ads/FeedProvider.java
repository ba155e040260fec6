package ads;

import feed.FeedController;
import feedsource.FeedDataSource;

public final class FeedProvider implements yz.c_2<FeedController> {

    /**
     * The feed controller is built by PresentationModule from the given FeedDataSource.
     */
    public static FeedController provideFeed(PresentationModule module, FeedDataSource source) {
        return yz.e_2.d(module.provideFeed(source));
    }
}
