/*
 * Maps a main-menu item name to the Fragment that shows it. supports() answers for a fixed set of
 * eight names, and getFragment() builds the fragment. getFragment() first merges the activity
 * intent's extras with those of an optional params Intent, which may also override the item name
 * and the restart flag. It then dispatches, ignoring case, to one create method per item. Most
 * create methods check login or feature criteria and return a profile stub instead, and several
 * remove one-shot extras from the passed intent so a later call with that intent no longer sees
 * them. Gallery-backed items share an ARG_RESTORE_FROM_CACHE flag derived from the restart flag
 * and notification counters.
 */
package mobi.garlavel.main.menu.navigation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.gallery.GalleryFactory;
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.NewMessengerNavigator;
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion;
import mobi.garlavel.search.explore.ExploreMainFragment;
import mobi.garlavel.social.auth.AuthSessionManager;

@ActivityScope
public class MenuFragmentCreator implements FragmentCreator {

    private final NotificationCounterManagerDelegate notificationCounterManagerDelegate;
    private final NonMenuFragmentCreator nonMenuFragmentCreator;
    private final AuthSessionManager authSessionManager;
    private final Lazy<GalleryFactory> galleryFactoryLazy;
    private final Context context;
    private final Activity activity;
    private final GeoCriterion geoCriterion;
    private final NewMessengerNavigator messengerNavigator;
    private final AnonCollectiveCriterion anonCollectiveCriterion;
    private final TopForSubscribeCriterion topForSubscribeCriterion;

    /**
     * Names of every item this creator handles, filled once in the constructor. supports()
     * compares against them ignoring case, and the set matches the branches in getFragment().
     */
    private final List<String> menuItemNames = new ArrayList<>();

    @Inject
    public MenuFragmentCreator(NotificationCounterManagerDelegate notificationCounterManagerDelegate,
                               AuthSessionManager authSessionManager,
                               NonMenuFragmentCreator nonMenuFragmentCreator,
                               Lazy<GalleryFactory> galleryFactoryLazy,
                               Context context,
                               Activity activity,
                               GeoCriterion geoCriterion,
                               NewMessengerNavigator messengerNavigator,
                               AnonCollectiveCriterion anonCollectiveCriterion,
                               TopForSubscribeCriterion topForSubscribeCriterion) {
        this.notificationCounterManagerDelegate = notificationCounterManagerDelegate;
        this.nonMenuFragmentCreator = nonMenuFragmentCreator;
        this.context = context;
        this.geoCriterion = geoCriterion;
        this.activity = activity;
        this.messengerNavigator = messengerNavigator;
        this.authSessionManager = authSessionManager;
        this.anonCollectiveCriterion = anonCollectiveCriterion;
        this.topForSubscribeCriterion = topForSubscribeCriterion;
        this.galleryFactoryLazy = galleryFactoryLazy;
        // The order of these names does not matter, because supports() only checks membership.
        menuItemNames.add(MainMenuItem.CHAT.name());
        menuItemNames.add(MainMenuItem.FEATURED.name());
        menuItemNames.add(MainMenuItem.EXPLORE.name());
        menuItemNames.add(MainMenuItem.COLLECTIVE.name());
        menuItemNames.add(MainMenuItem.SUBSCRIPTIONS.name());
        menuItemNames.add(MainMenuItem.MY_PROFILE.name());
        menuItemNames.add(MainMenuItem.MAP.name());
        menuItemNames.add(MainMenuItem.RECOMMENDED.name());
    }

    /**
     * Returns null when the name matches no branch. menuItem must be non-null unless params is an
     * Intent whose "intent.start_fragment" extra replaces it, because every branch calls
     * equalsIgnoreCase on it.
     */
    @Override
    @Nullable
    public Fragment getFragment(String menuItem, Object params, Intent intent) {
        boolean isRestartFragment;
        Bundle bundle = intent.getExtras();
        // When the activity intent has no extras, an empty Bundle takes its place so the create
        // methods can put flags into it without a null check.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (params instanceof Intent) {
            Intent paramIntent = (Intent) params;
            // A missing restart extra counts as true, so gallery items are rebuilt rather than
            // restored from cache unless a caller sets it to false.
            isRestartFragment = paramIntent.getBooleanExtra("intent.restart_fragment", true);
            // An item carried in the params intent wins over the menuItem argument. For example, a
            // call for FEATURED whose params carry CHAT builds the chat screen.
            MainMenuItem itemFromIntent = (MainMenuItem) paramIntent.getSerializableExtra("intent.start_fragment");
            if (itemFromIntent != null) {
                menuItem = itemFromIntent.name();
            }
            Bundle paramIntentExtras = paramIntent.getExtras();
            if (paramIntentExtras != null) {
                // putAll lets params extras overwrite keys of the same name taken from the
                // activity intent.
                bundle.putAll(paramIntentExtras);
            }
        } else {
            // Without a params intent, the restart flag is read from the activity intent itself,
            // with the same default of true.
            isRestartFragment = intent.getBooleanExtra("intent.restart_fragment", true);
        }

        Fragment menuFragment = null;

        if (matchesMenuItem(menuItem, MainMenuItem.CHAT)) {
            // The chat name and title are removed from the activity intent before the chat is
            // built, so a later call with this intent no longer sees them.
            if (intent.hasExtra("PARAM_CHAT_NAME")) {
                intent.removeExtra("PARAM_CHAT_NAME");
            }
            if (intent.hasExtra("PARAM_CHAT_TITLE")) {
                intent.removeExtra("PARAM_CHAT_TITLE");
            }
            menuFragment = createChatFragment(bundle);
        } else if (matchesMenuItem(menuItem, MainMenuItem.FEATURED)) {
            menuFragment = createFeaturedFragment(intent, bundle, isRestartFragment);
        } else if (matchesMenuItem(menuItem, MainMenuItem.EXPLORE)) {
            menuFragment = new ExploreMainFragment();
        } else if (matchesMenuItem(menuItem, MainMenuItem.RECOMMENDED)) {
            menuFragment = createRecommendedFragment(bundle, intent, isRestartFragment);
        } else if (matchesMenuItem(menuItem, MainMenuItem.COLLECTIVE)) {
            menuFragment = createCollectiveFragment(bundle, intent, isRestartFragment);
        } else if (matchesMenuItem(menuItem, MainMenuItem.SUBSCRIPTIONS)) {
            menuFragment = createSubscriptionsFragment(isRestartFragment);
        } else if (matchesMenuItem(menuItem, MainMenuItem.MY_PROFILE)) {
            // The profile receives the raw params object, not the merged bundle.
            menuFragment = nonMenuFragmentCreator.createProfile(context, params);
        } else if (menuItem.equalsIgnoreCase(MainMenuItem.MAP.name())) {
            // The show-requests extra is dropped from the activity intent so later calls with this
            // intent no longer carry it.
            if (intent.hasExtra("PARAM_SHOW_REQUESTS_ON_START")) {
                intent.removeExtra("PARAM_SHOW_REQUESTS_ON_START");
            }
            menuFragment = createMapFragment(bundle);
        }
        return menuFragment;
    }

    /**
     * Ignores case, so "chat" and "CHAT" both select CHAT. Throws NullPointerException when
     * candidateName is null.
     */
    private boolean matchesMenuItem(String candidateName, MainMenuItem item) {
        return candidateName.equalsIgnoreCase(item.name());
    }

    /**
     * Checks only the name argument, so unlike getFragment() it cannot see an item override
     * carried in a params intent.
     */
    @Override
    public boolean supports(String menuItem) {
        for (String name : menuItemNames) {
            if (menuItem.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private Fragment createChatFragment(@Nullable Bundle args) {
        return createChatFragmentForUser(args);
    }

    private Fragment createCollectiveFragment(Bundle args, Intent intent, boolean isRestart) {
        // Anonymous users still get the collective gallery when the anon-collective criterion is
        // on. Only an invalid session with that criterion off yields the profile stub.
        if (!authSessionManager.getAuthSession().isValid() && !anonCollectiveCriterion.isAnonCollectiveEnabled()) {
            return NonMenuFragmentCreator.createProfileStub(MainMenuItem.COLLECTIVE);
        }
        // Restores from cache exactly when no restart was asked: a restart of true stores false,
        // and false stores true.
        args.putBoolean("ARG_RESTORE_FROM_CACHE", !isRestart);
        // The initial content id is removed from the activity intent, so later calls with this
        // intent no longer carry it.
        intent.removeExtra("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
        return galleryFactoryLazy.get().getMenuFragment(MainMenuItem.COLLECTIVE, args);
    }

    private Fragment createFeaturedFragment(Intent intent, Bundle args, boolean restartFragment) {
        // featured is restored from cache only if it has no new content and no restart was requested
        if (notificationCounterManagerDelegate.getFeaturedCounter() == 0 && !restartFragment) {
            args.putBoolean("ARG_RESTORE_FROM_CACHE", true);
        }
        // Example: counter 0 with no restart sets only ARG_RESTORE_FROM_CACHE. Counter 3 with no
        // restart sets neither key. A restart sets only RESET_UNREAD_PROGRESS, whatever the
        // counter.
        if (restartFragment) {
            args.putBoolean("RESET_UNREAD_PROGRESS", true);
        }
        intent.removeExtra("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
        intent.removeExtra("intent.put_collective_announce");
        return galleryFactoryLazy.get().getMenuFragment(MainMenuItem.FEATURED, args);
    }

    private Fragment createMapFragment(@Nullable Bundle bundle) {
        // Logged-in users get the map built from the activity and the geo criterion; everyone else
        // gets the MAP profile stub.
        return authSessionManager.isUserLoggedIn() ? NonMenuFragmentCreator.createMapFragment(activity, geoCriterion, bundle) :
                NonMenuFragmentCreator.createProfileStub(MainMenuItem.MAP);
    }

    /**
     * Login is checked before the messenger block, so a logged-out user sees the stub and the
     * block flag is never read.
     */
    private Fragment createChatFragmentForUser(@Nullable Bundle bundle) {
        if (!authSessionManager.isUserLoggedIn()){
            return NonMenuFragmentCreator.createProfileStub(MainMenuItem.CHAT);
        }
        if (authSessionManager.getAuthSession().isBlockedInMessenger()) {
            return messengerNavigator.getChatBlockedScreen();
        }
        return messengerNavigator.getNewChat(bundle);
    }

    /**
     * Unlike collective, recommended has no login check, but its cache flag follows the same rule.
     */
    private Fragment createRecommendedFragment(Bundle args, Intent intent, boolean isRestart) {
        args.putBoolean("ARG_RESTORE_FROM_CACHE", !isRestart);
        intent.removeExtra("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
        return galleryFactoryLazy.get().getMenuFragment(MainMenuItem.RECOMMENDED, args);
    }

    private Fragment createSubscriptionsFragment(boolean isRestart) {
        // The stub appears only when the top-for-subscribe criterion is off and nobody is logged
        // in. Either condition alone is enough to get the gallery.
        if (!topForSubscribeCriterion.isTopForSubscribeEnabled() && !authSessionManager.isUserLoggedIn()) {
            return NonMenuFragmentCreator.createProfileStub(MainMenuItem.SUBSCRIPTIONS);
        }
        // A fresh Bundle is used, so the merged intent extras never reach the subscriptions
        // gallery.
        Bundle args = new Bundle();
        // Uses the same rule as featured: counter 0 with no restart restores from cache, while any
        // unread count or a restart leaves the key unset.
        if (notificationCounterManagerDelegate.getSubscriptionsCounter() == 0 && !isRestart) {
            args.putBoolean("ARG_RESTORE_FROM_CACHE", true);
        }
        return galleryFactoryLazy.get().getMenuFragment(MainMenuItem.SUBSCRIPTIONS, args);
    }
}
