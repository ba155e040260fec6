/*
 * Dagger module that decides, per fragment, which toolbar a screen gets. Boolean providers combine
 * the fragment's type or tag with criteria objects into named flags. toolbarLayoutRes and
 * provideFeaturedCollectiveTabsToolbarController read those flags in a fixed priority order to
 * choose a layout and a tabs controller, and provideMenuBadgeToolbarController picks a real or
 * fake badge controller. Every binding is fragment-scoped, so each flag and choice is worked out
 * once per fragment component and then reused.
 */
package mobi.garlavel.di.ab;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.Provides;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Named;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.gallery.CollectiveFragment;
import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFragment;
import mobi.garlavel.gallery.recommended.RecommendedToolbarController;
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment;
import mobi.garlavel.gallery_new.NewCollectiveFragment;
import mobi.garlavel.gallery_new.NewFeaturedFragment;
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment;
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment;
import mobi.garlavel.main.MenuFragment;
import mobi.garlavel.main.NewMenuFragment;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeAnalyticsManager;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeCriterion;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.main.toolbar.ab.badge.impl.FakeMenuBadgeToolbarController;
import mobi.garlavel.main.toolbar.ab.badge.impl.MenuBadgeToolbarControllerImpl;
import mobi.garlavel.main.toolbar.ab.tabs.FakeFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.FeaturedCollectiveTopMenuToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.NewSectionNamesController;
import mobi.garlavel.map.GarlaVelMapFragment;
import mobi.garlavel.profile.ProfileStubFragment;
import mobi.garlavel.search.explore.ExploreMainFragment;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@dagger.Module
public class ToolbarFragmentModule {

    public static final String FEATURED_COLLECTIVE_TAB_FRAGMENT_CRITERION = "featuredCollectiveTabFeaturedFragmentCriterion";
    public static final String FRAGMENT_SUPPORT_ADDITIONAL_TOOLBAR_BUTTON_CRITERION = "fragmentSupportAdditionalToolbarButtonCriterion";
    public static final String FRAGMENT_SUPPORT_RECOMMENDED_TOOLBAR_CRITERION = "fragmentSupportRecommendedToolbarCriterion";
    public static final String NEW_SECTION_NAMES_AUTH_CRITERION = "newSectionNamesAuthCriterion";
    public static final String NEW_SECTION_NAMES_CRITERION = "newSectionNamesCriterion";
    public static final String UNREADS_FEATURED_CRITERION = "unreadFeaturedCriterion";
    public static final String UNREADS_RECOMMENDED_CRITERION = "unreadRecommendedCriterion";
    public static final String UNREADS_SUBSCRIPTIONS_CRITERION = "unreadSubscriptionsCriterion";

    @Provides
    @Named("featuredCollectiveTabFeaturedFragmentCriterion")
    @FragmentScope
    boolean featuredCollectiveTabFeaturedFragmentCriterion(Fragment fragment, FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion) {
        // The check uses instanceof, so subclasses of these four fragment types also count; any
        // other fragment gets false without asking the criterion.
        if ((fragment instanceof FeaturedFragment) || (fragment instanceof CollectiveFragment) || (fragment instanceof NewFeaturedFragment) || (fragment instanceof NewCollectiveFragment)) {
            return featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled();
        }
        return false;
    }

    @Provides
    @Named("featuredCollectiveTabOtherMenuFragmentCriterion")
    @FragmentScope
    boolean featuredCollectiveTabOtherMenuFragmentCriterion(Fragment fragment, FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion) {
        // The four featured and collective types are excluded, so this flag and
        // featuredCollectiveTabFeaturedFragmentCriterion are never both true for one fragment.
        // Example: a plain MenuFragment with tabs in menu enabled gives true here and false there.
        if (((fragment instanceof MenuFragment) || (fragment instanceof NewMenuFragment)) && !(fragment instanceof FeaturedFragment) && !(fragment instanceof CollectiveFragment) && !(fragment instanceof NewFeaturedFragment) && !(fragment instanceof NewCollectiveFragment)) {
            return featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled();
        }
        return false;
    }

    @Provides
    @Named("fragmentSupportAdditionalToolbarButtonCriterion")
    @FragmentScope
    boolean fragmentSupportAdditionalToolbarButtonCriterion(Fragment fragment) {
        // Matching is by canonical class name, so only these exact classes qualify and a subclass
        // does not. A class without a canonical name, such as an anonymous one, yields null, which
        // the list never contains.
        return Arrays.asList(FeaturedFragment.class.getCanonicalName(), NewFeaturedFragment.class.getCanonicalName(), CollectiveFragment.class.getCanonicalName(), NewCollectiveFragment.class.getCanonicalName(), SubscriptionsFragment.class.getCanonicalName(), NewSubscriptionsFragment.class.getCanonicalName(), ExploreMainFragment.class.getCanonicalName(), GarlaVelMapFragment.class.getCanonicalName()).contains(fragment.getClass().getCanonicalName());
    }

    @Provides
    @Named("fragmentSupportRecommendedToolbarCriterion")
    @FragmentScope
    boolean fragmentSupportRecommendedToolbarCriterion(Fragment fragment, RecommendedFeedCriterion recommendedFeedCriterion, ExploreMainPageCriterion exploreMainPageCriterion) {
        boolean isSubscriptionsStubOrListed;
        List<String> fragmentNames = Arrays.asList(RecommendedFragment.class.getCanonicalName(), NewRecommendedFragment.class.getCanonicalName(), NewSubscriptionsFragment.class.getCanonicalName(), SubscriptionsFragment.class.getCanonicalName());
        if (exploreMainPageCriterion.isExploreMainPageEnabled()) {
            // Arrays.asList is fixed-size, and add on it would throw
            // UnsupportedOperationException, hence the copy into an ArrayList first.
            fragmentNames = new ArrayList<>(fragmentNames);
            fragmentNames.add(ExploreMainFragment.class.getCanonicalName());
        }
        // A ProfileStubFragment standing in for the SUBSCRIPTIONS menu item counts as listed,
        // whatever its class.
        if (!(fragment instanceof ProfileStubFragment) || ((ProfileStubFragment) fragment).getStubbedMenuItem() != MainMenuItem.SUBSCRIPTIONS) {
            isSubscriptionsStubOrListed = false;
        } else {
            isSubscriptionsStubOrListed = true;
        }
        if (fragmentNames.contains(fragment.getClass().getCanonicalName())) {
            isSubscriptionsStubOrListed = true;
        }
        // Example: a RecommendedFragment returns true only when the recommended feed is enabled.
        // An ExploreMainFragment also needs the explore main page enabled to be listed at all.
        if (!recommendedFeedCriterion.isRecommendedFeedEnabled() || !isSubscriptionsStubOrListed) {
            return false;
        }
        return true;
    }

    /**
     * Flags are checked in priority order and the first true one picks the layout. Example: a
     * FeaturedFragment with new section names on but no recommended toolbar gets
     * new_section_names_tab_toolbar_layout, even when its featured/collective flag is also true.
     */
    @Provides
    @Named("toolbarLayout")
    @FragmentScope
    @LayoutRes
    int toolbarLayoutRes(@Named("unreadFeaturedCriterion") boolean unreadFeatured, @Named("unreadSubscriptionsCriterion") boolean unreadSubscriptions, @Named("featuredCollectiveTabFeaturedFragmentCriterion") boolean featuredCollectiveTabFeaturedFragmentCriterion, @Named("newSectionNamesCriterion") boolean newSectionNamesCriterion, @Named("newSectionNamesAuthCriterion") boolean newSectionNamesAuthCriterion, Lazy<NewSectionNamesCriterion> newSectionNamesCriterionLazy, Lazy<RecommendedFeedCriterion> recommendedFeedCriterionLazy, @Named("featuredCollectiveTabOtherMenuFragmentCriterion") boolean featuredCollectiveTabOtherMenuFragmentCriterion, @Named("fragmentSupportRecommendedToolbarCriterion") boolean recommendedToolbarCriterion) {
        if (recommendedToolbarCriterion) {
            return R.layout.recommended_toolbar_layout;
        }
        if (newSectionNamesCriterion) {
            return R.layout.new_section_names_tab_toolbar_layout;
        }
        if (newSectionNamesAuthCriterion) {
            return R.layout.new_section_names_auth_tab_toolbar_layout;
        }
        if (featuredCollectiveTabFeaturedFragmentCriterion) {
            return R.layout.featured_collective_tab_toolbar_layout;
        }
        if (featuredCollectiveTabOtherMenuFragmentCriterion) {
            return R.layout.featured_collective_tabs_other_menu_toolbar_layout;
        }
        // Reached only when no per-fragment flag applied. The Lazy criteria are created and
        // queried only here, and the recommended one only when section names are off.
        if (newSectionNamesCriterionLazy.get().isNewSectionNamesEnabled() || recommendedFeedCriterionLazy.get().isRecommendedFeedEnabled()) {
            return R.layout.new_section_toolbar_layout_without_sections;
        }
        // This is the last fallback before the plain layout: featured and subscriptions fragments
        // get the unread counter variant.
        if (unreadFeatured || unreadSubscriptions) {
            return R.layout.menu_toolbar_with_unread_counter_layout;
        }
        return R.layout.menu_toolbar_layout;
    }

    @Provides
    @Named("newSectionNamesAuthCriterion")
    @FragmentScope
    boolean newSectionNamesAuthCriterion(Fragment fragment, NewSectionNamesCriterion newSectionNamesCriterion) {
        // Compares the fragment's tag with the enum constant's name, so the result depends on how
        // the fragment was added rather than on its class. A null tag gives false.
        return MainMenuItem.SUBSCRIPTIONS.name().equals(fragment.getTag()) && newSectionNamesCriterion.isNewSectionNamesEnabled();
    }

    @Provides
    @Named("newSectionNamesCriterion")
    @FragmentScope
    boolean newSectionNamesCriterion(Fragment fragment, NewSectionNamesCriterion newSectionNamesCriterion) {
        // Covers six fragment types by instanceof; any other fragment gets false without asking
        // the criterion.
        if ((fragment instanceof FeaturedFragment) || (fragment instanceof CollectiveFragment) || (fragment instanceof SubscriptionsFragment) || (fragment instanceof NewFeaturedFragment) || (fragment instanceof NewCollectiveFragment) || (fragment instanceof NewSubscriptionsFragment)) {
            return newSectionNamesCriterion.isNewSectionNamesEnabled();
        }
        return false;
    }

    @Provides
    @Named("unreadFeaturedCriterion")
    @FragmentScope
    boolean unreadFeaturedCriterion(Fragment fragment) {
        return (fragment instanceof FeaturedFragment) || (fragment instanceof NewFeaturedFragment);
    }

    @Provides
    @Named("unreadRecommendedCriterion")
    @FragmentScope
    boolean unreadRecommendedCriterion(Fragment fragment) {
        return (fragment instanceof RecommendedFragment) || (fragment instanceof NewRecommendedFragment);
    }

    @Provides
    @Named("unreadSubscriptionsCriterion")
    @FragmentScope
    boolean unreadSubscriptionsCriterion(Fragment fragment) {
        return (fragment instanceof SubscriptionsFragment) || (fragment instanceof NewSubscriptionsFragment);
    }

    @Provides
    @FragmentScope
    public final IFeaturedCollectiveTabsToolbarController provideFeaturedCollectiveTabsToolbarController(@Named("featuredCollectiveTabFeaturedFragmentCriterion") boolean featuredCollectiveTabFeaturedFragmentCriterion, @Named("newSectionNamesCriterion") boolean newSectionNamesCriterion, @Named("newSectionNamesAuthCriterion") boolean newSectionNamesAuthCriterion, @Named("fragmentSupportRecommendedToolbarCriterion") boolean fragmentSupportRecommendedToolbarCriterion, Lazy<RecommendedToolbarController> lazyRecommendedToolbarController, Lazy<NewSectionNamesController> lazyNewSectionNamesController, Lazy<FeaturedCollectiveTopMenuToolbarController> lazyFeaturedCollectiveTopMenuToolbarController) {
        // Follows the same order as the first four checks of toolbarLayoutRes, with both
        // section-names flags sharing one controller. Only the chosen Lazy is ever created.
        if (fragmentSupportRecommendedToolbarCriterion) {
            return lazyRecommendedToolbarController.get();
        }
        if (newSectionNamesCriterion || newSectionNamesAuthCriterion) {
            return lazyNewSectionNamesController.get();
        }
        if (featuredCollectiveTabFeaturedFragmentCriterion) {
            return lazyFeaturedCollectiveTopMenuToolbarController.get();
        }
        // Any other fragment gets a new fake controller; with fragment scope, that one instance
        // serves the whole fragment component.
        return new FakeFeaturedCollectiveTabsToolbarController();
    }

    @Provides
    @FragmentScope
    public final MenuBadgeToolbarController provideMenuBadgeToolbarController(Fragment fragment, MenuBadgeCriterion menuBadgeCriterion, Lazy<MenuBadgeAnalyticsManager> lazyMenuBadgeAnalyticsManager, Lazy<MenuBadgeController> lazyMenuBadgeController) {
        // isFragmentSupported is asked only when the badge is enabled, and the Lazy dependencies
        // are created only on the real branch.
        if (menuBadgeCriterion.isMenuBadgeEnabled() && menuBadgeCriterion.isFragmentSupported(fragment)) {
            return new MenuBadgeToolbarControllerImpl(lazyMenuBadgeController.get(), lazyMenuBadgeAnalyticsManager.get(), fragment);
        }
        return new FakeMenuBadgeToolbarController();
    }
}
