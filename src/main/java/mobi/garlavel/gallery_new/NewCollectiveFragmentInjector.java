/*
 * Static setters that fill the four package-private collaborator fields of NewCollectiveFragment.
 * None of them checks its argument, and the fragment uses each field directly in its toolbar, feed
 * and lifecycle code.
 */
package mobi.garlavel.gallery_new;

import analytics.CollectiveAnalyticsTracker;

import collective.CollectiveStateChecker;

import feed.premium.FeaturedToolbarContract;

import lifecycle.CollectiveLifecycleTracker;

public final class NewCollectiveFragmentInjector {
    public static void setCollectiveHelper(
            NewCollectiveFragment instance,
            CollectiveStateChecker collectiveStateChecker) {
        instance.collectiveHelper = collectiveStateChecker;
    }

    public static void setLifecycleTracker(
            NewCollectiveFragment instance,
            CollectiveLifecycleTracker collectiveLifecycleTracker) {
        instance.lifecycleTracker = collectiveLifecycleTracker;
    }

    public static void setAnalyticsTracker(
            NewCollectiveFragment instance,
            CollectiveAnalyticsTracker collectiveAnalyticsTracker) {
        instance.analyticsTracker = collectiveAnalyticsTracker;
    }

    /**
     * buildToolbarConfig passes this provider to withFeaturedToolbar, so it has to be set before
     * the toolbar is built.
     */
    public static void setToolbarProvider(
            NewCollectiveFragment instance,
            FeaturedToolbarContract featuredToolbarProvider) {
        instance.toolbarProvider = featuredToolbarProvider;
    }
}
