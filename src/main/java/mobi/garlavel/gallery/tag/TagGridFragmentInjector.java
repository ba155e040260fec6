/*
 * Static setter that stores the ExploreNavigator a TagGridFragment uses when a grid item is
 * clicked.
 */
package mobi.garlavel.gallery.tag;

import app.navigation2.ExploreNavigator;

public final class TagGridFragmentInjector {
    public static void setFeedNavigator(
            TagGridFragment instance,
            ExploreNavigator tagFeedNavigation) {
        instance.feedNavigator = tagFeedNavigation;
    }
}
