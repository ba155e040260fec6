/*
 * Runs the main menu of a MenuActivity: it connects the menu view holder to the activity's views,
 * keeps the current menu item and turns menu actions into navigation through the root navigation
 * controller. The activity drives it in order: attach binds the views, creates the view holder and
 * registers the listeners that detach removes; resume subscribes to the counter and issue-time
 * streams on the main thread, and pause disposes them. Nearly every method dereferences the view
 * holder, which exists only after attach. open selects the item in the director, the view holder
 * and the current-item provider before it starts a new root screen and hides the menu. Back
 * presses and incoming intents are resolved against the current and the root item, and the front
 * screen's toolbar controller is tracked so that toolbar flips reach the menu view only while a
 * toolbar controller is attached.
 */
package mobi.garlavel.main.menu.regular;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.Assert;
import co.milavia.bricks.utils.DisposeUtilKt;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.analytics.inner.json.TriggerNum;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.gallery.state.GarlaVelFeedCache;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.IssueTimeController;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.menu.MenuActionListenerDefaults;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.MenuState;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.StatsMenuActionListener;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.main.toolbar.ToolbarViewFlipperHelper;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.orm.model.Counters;
import mobi.garlavel.orm.model.NextIssueTime;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.studio.ab.StudioCriterion;
import mobi.garlavel.view.UnbinderUtils;

@ActivityScope
public class MenuController {

    /**
     * Extra key for the MainMenuItem to open; navigateToItem writes it and processMenuIntent reads
     * it.
     */
    public static final String INTENT_START_FRAGMENT = "intent.start_fragment";

    /**
     * One listener instance, so the object that attach registers is the same one that detach
     * removes.
     */
    private final MenuActionListenerImpl actionListener = new MenuActionListenerImpl();
    private final MenuToolbarFlipperImpl toolbarFlipper = new MenuToolbarFlipperImpl();
    /**
     * Root item read once at construction and used by processMenuIntent; navigateBack and
     * navigateToItem ask the provider again each time.
     */
    private final MainMenuItem rootMenuItem;

    private final StatsMenuActionListener statsMenuActionListener;

    private final InnerEventsTracker eventsTracker;
    private final RootMenuItemProvider rootMenuItemProvider;

    /**
     * Created in resume and disposed in pause.
     */
    private Disposable countersSubscription;
    private Disposable issueTimeSubscription;

    private final MenuActivity activity;
    private final RootNavigationController rootNavigationController;
    private final MenuCacheRepository menuCacheRepository;
    private final NotificationCounterManagerDelegate notificationCounterManager;
    private final UnreadCountMessagesUpdater unreadCountUpdater;
    private final IssueTimeController issueTimeController;
    private final MenuActionsDirector menuActionsDirector;
    private final CurrentMenuItemProvider currentMenuItemProvider;
    /**
     * Read in attach; dagger.Lazy returns the same holder on every get.
     */
    private final Lazy<MenuViewHolder> menuViewHolderLazy;
    @Nullable
    private MenuViewHolder menuViewHolder;
    /**
     * Filled by ButterKnife.bind in attach from the activity's layout and handed to the view
     * holder as its root.
     */
    @BindView(R.id.root)
    protected ViewGroup mRootView;

    @Nullable
    private Unbinder unbinder;
    @Nullable
    private ToolbarController toolbarController;

    /** The position of the gallery the menu's screen shows. */
    private int galleryPosition;

    @Inject
    public MenuController(ComponentActivity activity,
                          NotificationCounterManagerDelegate notificationCounterManager,
                          UnreadCountMessagesUpdater unreadCountUpdater,
                          IssueTimeController issueTimeController,
                          RootNavigationController rootNavigationController,
                          MenuCacheRepository menuCacheRepository,
                          MenuActionsDirector menuActionsDirector,
                          StatsMenuActionListener statsMenuActionListener,
                          CurrentMenuItemProvider currentMenuItemProvider,
                          Lazy<MenuViewHolder> menuViewHolderLazy,
                          InnerEventsTracker eventsTracker,
                          StudioCriterion studioCriterion,
                          RootMenuItemProvider rootMenuItemProvider) {
        // The cast means the injected activity has to be a MenuActivity, or construction fails
        // with a ClassCastException.
        this.activity = (MenuActivity) activity;

        this.notificationCounterManager = notificationCounterManager;
        this.unreadCountUpdater = unreadCountUpdater;
        this.issueTimeController = issueTimeController;
        this.rootNavigationController = rootNavigationController;
        this.menuCacheRepository = menuCacheRepository;
        this.menuActionsDirector = menuActionsDirector;
        this.statsMenuActionListener = statsMenuActionListener;
        this.rootMenuItem = rootMenuItemProvider.provideRootMainMenuItem();
        this.currentMenuItemProvider = currentMenuItemProvider;
        this.menuViewHolderLazy = menuViewHolderLazy;
        this.eventsTracker = eventsTracker;
        this.rootMenuItemProvider = rootMenuItemProvider;
    }

    private MenuViewHolder getMenuViewHolder() {
        return menuViewHolderLazy.get();
    }

    /**
     * Runs on the main thread, because the subscription in resume observes on
     * AndroidSchedulers.mainThread.
     */
    private void onCountersChanged(Counters counters) throws Exception {
        menuViewHolder.updateCounters(counters);
    }

    private void onIssueTimeChanged(NextIssueTime issueTime) throws Exception {
        // The issue time arrives in seconds and the holder takes milliseconds: 90 s becomes 90000
        // ms.
        applyNextIssueTime(TimeUnit.SECONDS.toMillis(issueTime.getTimeSec()));
    }

    private void hideMenuIfPossible() {
        menuViewHolder.tryToHideMenu();
    }

    private void applyNextIssueTime(long nextIssueTime) {
        menuViewHolder.setNextIssueTime(nextIssueTime);
    }

    /**
     * Sets the item in three places: director listeners, the menu highlight and the stored current
     * item, so that back handling and state saving see the item that is shown.
     */
    private void selectMenuItem(@NonNull MainMenuItem menuItem) {
        menuActionsDirector.onMenuItemSelected(menuItem);
        menuViewHolder.selectItem(menuItem);
        currentMenuItemProvider.setCurrentMenuItem(menuItem);
    }

    public void attach(Bundle savedState) {
        // ButterKnife binds first, because the view holder needs mRootView; savedState goes on so
        // the holder can restore its own state.
        unbinder = ButterKnife.bind(this, activity);

        menuViewHolder = getMenuViewHolder();
        menuViewHolder.bind(mRootView, savedState);
        menuActionsDirector.addActionListener(actionListener);
        menuActionsDirector.addActionListener(statsMenuActionListener);
    }

    public void attachToolbarController(@NonNull ToolbarController toolbarController) {
        // Only one toolbar is held at a time; a held one is detached first, so the holder drops it
        // before the new one is installed.
        if (this.toolbarController != null) {
            detachToolbarController(this.toolbarController);
        }
        this.toolbarController = toolbarController;
        menuViewHolder.onToolbarControllerCreated(toolbarController);
    }

    /**
     * Takes the screen's toolbar while the screen is the front one of its fragment manager, and lets it go while a
     * screen opened over it is (so back leaves that screen first); called again on each back stack change. A screen counts
     * by its container (an id): restored after a recreate, the one over this gets its view after this one's.
     */
    public void tieToolbarController(@NonNull Fragment screen, @NonNull ToolbarController toolbarController) {
        Fragment front = null;
        for (Fragment fragment : screen.getParentFragmentManager().getFragments()) {
            // The last added fragment with a container id (0 means none) in the manager's list
            // order counts as the front one.
            if (fragment.isAdded() && fragment.getId() != 0) front = fragment;
        }
        // A screen already tied keeps its toolbar as it is (with the flipper a screen such as the profile set on it).
        if (front != screen) detachToolbarController(toolbarController);
        else if (this.toolbarController != toolbarController) attachToolbarController(toolbarController);
    }

    public void clearCache() {
        menuCacheRepository.clearCache();
    }

    public void detach() {
        // Undoes attach: destroys the view holder, removes both listeners and unbinds the views.
        menuViewHolder.destroy();
        menuActionsDirector.removeActionListener(actionListener);
        menuActionsDirector.removeActionListener(statsMenuActionListener);
        UnbinderUtils.unbind(unbinder);
    }

    public void detachToolbarController(ToolbarController toolbarController) {
        // Ignores any controller other than the attached one, so a screen that lost the front
        // cannot detach the toolbar of the screen that took it.
        if (this.toolbarController == toolbarController) {
            menuViewHolder.onToolbarControllerDetached();
            this.toolbarController = null;
        }
    }

    public MainMenuItem getCurrentItem() {
        return currentMenuItemProvider.getCurrentMenuItem();
    }

    public MenuState getMenuState() {
        return menuViewHolder.getMenuState();
    }

    public MenuToolbarFlipperImpl getMenuToolbarFlipper() {
        return toolbarFlipper;
    }

    /**
     * @return true if exists cached feed, else false
     */
    public boolean inTheMiddleOfNavigation() {
        return menuCacheRepository.getFeedCache() != null;
    }

    /**
     * @return if fragment of menu item is located at the front of screen (not hidden by other fragments)
     */
    public boolean isMenuItemAtFront() {
        // A missing controller or a missing decoration makes this false.
        return toolbarController != null && toolbarController.getDecoration() != null &&
                toolbarController.getDecoration().getState() == ToolbarState.MENU;
    }

    public void justSelectMenuItem(MainMenuItem item) {
        selectMenuItem(item);
    }

    /**
     * @return true if event was processed
     */
    public boolean navigateBack() {
        // Back is handled in three steps: an open menu is hidden first; on a menu screen at the
        // front, the root item records an app-left event and exits, while any other item switches
        // back to the root item; otherwise false lets the caller handle back.
        if (menuViewHolder.getMenuState() == MenuState.SHOWN) {
            hideMenuIfPossible();
            return true;
        } else if (isMenuItemAtFront()) {
            if (currentMenuItemProvider.getCurrentMenuItem() == rootMenuItemProvider.provideRootMainMenuItem()) {
                eventsTracker.trackAppLeft("back", "other app", "", TriggerNum.UNKNOWN);
                rootNavigationController.exit();
            } else {
                selectMenuItem(rootMenuItemProvider.provideRootMainMenuItem());
                // No intent is passed, so the root screen starts without extras.
                rootNavigationController.newRoot(rootMenuItemProvider.provideRootMainMenuItem(), null);
            }
            return true;
        }
        return false;
    }

    /**
     * @param item to go
     */
    public void navigateToItem(MainMenuItem item) {
        MainMenuItem currentMenuItem = currentMenuItemProvider.getCurrentMenuItem();
        // A missing current item counts as the root item, so picking the root entry then is
        // treated as clicking the current one.
        if (currentMenuItem == null) {
            currentMenuItem = rootMenuItemProvider.provideRootMainMenuItem();
        }

        boolean isCurrentItemClicked = currentMenuItem.equals(item);
        // Clicking the current entry again puts an empty feed cache in the repository and sets
        // restart_fragment to true on the intent; any other entry gets false.
        if (isCurrentItemClicked) {
            menuCacheRepository.setFeedCache(new GarlaVelFeedCache());
        }

        Intent intent = new Intent();
        intent.putExtra(INTENT_START_FRAGMENT, item);
        intent.putExtra("intent.restart_fragment", isCurrentItemClicked);
        open(item, intent);
    }

    public void onRestoreInstanceState(Bundle savedState) {
        // The provider is restored first, and only a restored item is selected again, so the
        // director, holder and provider agree after a recreate.
        currentMenuItemProvider.onRestoreInstanceState(savedState);
        if (currentMenuItemProvider.getCurrentMenuItem() != null) {
            selectMenuItem(currentMenuItemProvider.getCurrentMenuItem());
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        currentMenuItemProvider.onSaveInstanceState(outState);
        menuViewHolder.onSaveInstanceState(outState);
    }

    public void open(@NonNull MainMenuItem menuItem) {
        open(menuItem, null);
    }

    public void open(@NonNull MainMenuItem menuItem, @Nullable Intent intent) {
        // Selection comes before newRoot, so listeners and the highlight already show the item
        // whose root screen starts; the menu is hidden last.
        selectMenuItem(menuItem);
        rootNavigationController.newRoot(menuItem, intent);
        hideMenuIfPossible();
    }

    public void pause() {
        // Stops counter and issue-time updates until the next resume.
        DisposeUtilKt.safeDispose(countersSubscription);
        DisposeUtilKt.safeDispose(issueTimeSubscription);
    }

    public boolean processMenuIntent(@Nullable Intent intent) {
        // Every path returns true; a null intent opens the root item.
        if (intent == null) {
            // if intent is null try to open root menu
            open(rootMenuItem);
            return true;
        }

        Parcelable startData = intent.getParcelableExtra("intent.start_data");
        // A start_data extra with a single content item becomes a one-item feed with hasNext set,
        // cached at position 0.
        if (startData instanceof GarlaVel) {
            GarlaVelFeedCache feedCache = new GarlaVelFeedCache();
            GarlaVelFeed feed = new GarlaVelFeed();
            feed.getContent().items.add((GarlaVel) startData);
            feed.getContent().paging.setHasNext(true);
            feedCache.setFeed(feed);
            feedCache.setCachedPosition(0);
            menuCacheRepository.setFeedCache(feedCache);
        }

        // An explicit start item takes priority and opens with the whole intent; a null value
        // fails the assertion and then falls back to the root item.
        if (intent.hasExtra(INTENT_START_FRAGMENT)) {
            MainMenuItem menuItem = (MainMenuItem) intent.getSerializableExtra(INTENT_START_FRAGMENT);
            if (menuItem != null) {
                open(menuItem, intent);
            } else {
                Assert.fail("MainMenuItem wasn't specified");
                open(rootMenuItem, intent);
            }
            return true;
        }

        // With no start item: if restart_fragment is true (also the default when the extra is
        // missing) or there is no current item, the root item opens only when the holder shows no
        // item; otherwise the stored current item opens when the holder shows none. Example:
        // restart_fragment false, current item X, empty holder, so X opens.
        if (intent.getBooleanExtra("intent.restart_fragment", true) || currentMenuItemProvider.getCurrentMenuItem() == null) {
            // if we start new activity, but menu already has current item, we do nothing
            if (!menuViewHolder.hasCurrentItem()) {
                // open root menu item if current item haven't been selected
                open(rootMenuItem, intent);
            }
        } else if (!menuViewHolder.hasCurrentItem()) {
            open(currentMenuItemProvider.getCurrentMenuItem(), intent);
        }
        return true;
    }

    public void resume() {
        // Subscribes first and then pushes the current counters at once, so the menu shows values
        // before the stream's next emission.
        countersSubscription = notificationCounterManager.getCountersObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountersChanged);
        menuViewHolder.updateCounters(notificationCounterManager.getCounters());

        issueTimeSubscription = issueTimeController.getIssueTimeSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onIssueTimeChanged);

        // A selection missing from the holder is restored from the provider without any
        // navigation.
        if (!menuViewHolder.hasCurrentItem() && currentMenuItemProvider.getCurrentMenuItem() != null) {
            menuViewHolder.selectItem(currentMenuItemProvider.getCurrentMenuItem());
        }
    }

    public void setGalleryPosition(int position) {
        galleryPosition = position;
    }

    public void setCustomToolbarFlipperHelper(@NonNull ToolbarViewFlipperHelper customHelper) {
        // Passed straight to the view holder, so attach must have run.
        menuViewHolder.setCustomToolbarFlipperHelper(customHelper);
    }

    public void start() {
        // Asks for an unread-count update with true; showing the menu passes false.
        unreadCountUpdater.update(true);
    }

    public void tieToolbarController(@NonNull ToolbarController toolbarController) {
        // Same steps as attachToolbarController, without the front-screen check of the
        // two-argument form.
        if (this.toolbarController != null) {
            detachToolbarController(this.toolbarController);
        }
        this.toolbarController = toolbarController;
        menuViewHolder.onToolbarControllerCreated(toolbarController);
    }

    public int getContentLayout() {
        // Layout the activity uses; it must contain R.id.root for the binding in attach.
        return R.layout.menu_activity;
    }

    /**
     * Registered in attach; maps director actions to navigation, menu visibility and unread-count
     * updates.
     */
    private class MenuActionListenerImpl implements MenuActionsDirector.MenuActionListener {
        @Override
        public void addMeme() {
            activity.startActivity(Navigator.navigateToStudioV2(activity));
        }

        @Override
        public void hideMenu() {
            hideMenuIfPossible();
        }

        @Override
        public void menuBack() {
            // Sends the menu's back action through the activity's own back handling, like a
            // hardware back press.
            activity.onBackPressed();
        }

        @Override
        public void onMenuItemClick(MainMenuItem mainMenuItem) {
            // Clicks from the menu adapter reach navigateToItem through this.
            navigateToItem(mainMenuItem);
        }

        @Override
        public void onMenuShown() {
            // Both showing paths ask for an unread-count update with false.
            unreadCountUpdater.update(false);
        }

        @Override
        public void showMenu() {
            menuViewHolder.showMenu();
            unreadCountUpdater.update(false);
        }

        @Override
        public void onMenuHidden() {
            // Hidden and selected events use the shared default behaviour.
            MenuActionListenerDefaults.onMenuHidden(this);
        }

        @Override
        public void onMenuItemSelected(MainMenuItem mainMenuItem) {
            MenuActionListenerDefaults.onMenuItemSelected(this, mainMenuItem);
        }
    }

    /**
     * Forwards toolbar flips to the view holder only while a toolbar controller is attached; with
     * none attached, each call does nothing.
     */
    public class MenuToolbarFlipperImpl implements ToolbarFlipperManager {
        /**
         * Private constructor: the only instance is the one in the controller's field.
         */
        private MenuToolbarFlipperImpl() {}

        @Override
        public void setSecondaryTitle(String title) {
            if (toolbarController != null) {
                menuViewHolder.setSecondaryTitle(title);
            }
        }

        @Override
        public void setToolbarAlpha(float toolbarAlpha) {
            if (toolbarController != null) {
                menuViewHolder.setToolbarAlpha(toolbarAlpha);
            }
        }

        @Override
        public void showTitleIcons(boolean show) {
            if (toolbarController != null) {
                menuViewHolder.showTitleIcons(show);
            }
        }

        @Override
        public void twistToMainTitle() {
            if (toolbarController != null) {
                menuViewHolder.twistToMainTitle();
            }
        }

        @Override
        public void twistToSecondaryTitle() {
            if (toolbarController != null) {
                menuViewHolder.twistToSecondaryTitle();
            }
        }
    }
}
