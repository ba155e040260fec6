/*
 * Opens the signed-in user's own profile the way the launcher and the menu do: SplashActivity
 * first, then MenuActivity on the profile item. The tests drive its tabs, counters, header,
 * toolbar menu, posts, news, editor, logout and blocked list against data seeded on the test
 * backend. openOwnProfile stores the menu activity and its controller in fields that later helpers
 * use, so it must run first in each test. Screens are found with shown, and asynchronous loads are
 * awaited with bounded idle loops. The server is stopped after each test, so the next test's app
 * starts on its own.
 */
package mobi.garlavel.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.achievements.popups.achievement.AchievementBottomSheetFragment;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.MonoGalleryFragment;
import mobi.garlavel.gallery.UserFeaturedGalleryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator;
import mobi.garlavel.mysmiles.MySmilesProfileFragment;
import mobi.garlavel.profile.about.ProfileAboutFragment;
import mobi.garlavel.profile.editor.ProfileEditorActivity;
import mobi.garlavel.profile.featured.UserFeaturedGridFragment;
import mobi.garlavel.profile.fragments.ProfileGridFragment;
import mobi.garlavel.profile.myactivity.MyActivityFragment;
import mobi.garlavel.profile.mycomments.MyCommentsFragment;
import mobi.garlavel.profile.schedule.ScheduleContentInfo;
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity;
import mobi.garlavel.profile.settings.privacy.blockedlist.BlockedListActivity;
import mobi.garlavel.profile.settings.privacy.blockedlist.BlockedListFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.News;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.GalleryTapsTest;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;
import mobi.garlavel.studio.v2.main.StudioActivityV2;
import mobi.garlavel.userlists.NewSubscribersUserListFragment;
import mobi.garlavel.userlists.NewSubscriptionsUserListFragment;
import mobi.garlavel.view.FragmentTabWidget;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The signed-in user's (carol's) own profile, opened as the menu's profile item, and what its tabs, header and menu
 * open (the About screen with carol's achievements, whose tap opens its sheet), loaded from the stand-in; back leaves
 * it for the featured feed.
 */
public class OwnProfileTest extends StartedApp {

    /**
     * Set by openOwnProfile and kept so a test can take the menu activity through pause and resume
     * again.
     */
    private ActivityController<MenuActivity> menuController;
    /**
     * The menu activity from the latest openOwnProfile call; null until it runs. The helpers that
     * search fragments rely on it.
     */
    private MenuActivity menu;

    /** The next test's app starts on a stand-in of its own. */
    @After
    public void stopThisTestsServer() {
        StartTest.stopServer();
    }

    @Test
    public void theTabsShowTheOwnPages() throws Exception {
        FragmentTabWidget tabs = openOwnProfile().requireView().findViewById(R.id.profileTabs);
        // The labels are read in view order, so the list also fixes each tab's position; that
        // position is what getChildAt relies on below.
        assertEquals(List.of("Posts", "Smiles", "Comments", "News", "Guests", "Viewed"), texts(tabs, R.id.tab_text));
        // Child 1 is the Smiles tab, going by the label order checked above.
        tabs.getChildAt(1).performClick();
        MySmilesProfileFragment smiles = null;
        // The fragment is looked up again each round, because it may be created only after some
        // idles. The loop waits until it is resumed and its feed has items.
        for (int i = 0; i < 100 && (smiles == null || smiles.getFeed() == null || smiles.getFeed().isEmpty()); i++) {
            StartTest.idle();
            smiles = shown(menu.getSupportFragmentManager(), MySmilesProfileFragment.class);
        }
        assertNotNull("the smiles page shows", smiles);
        // carol smiled at alice's "Monday mood" only
        List<String> authors = new ArrayList<>();
        // Collects the creator nick of each post in the smiles feed, in feed order.
        for (GarlaVel post : smiles.getFeed().getList()) authors.add(post.creator.nick);
        assertEquals(List.of("alice"), authors);
        // Child 2 is the Comments tab.
        tabs.getChildAt(2).performClick();
        MyCommentsFragment comments = null;
        for (int i = 0; i < 100 && (comments == null || comments.getFeed() == null || comments.getFeed().isEmpty()); i++) {
            StartTest.idle();
            comments = shown(menu.getSupportFragmentManager(), MyCommentsFragment.class);
        }
        assertNotNull("the comments page shows", comments);
        // Only the first comment is checked, by its text.
        assertEquals("carol's reply under \"Monday mood\"", "So true", comments.getFeed().getList().get(0).text);
    }

    @Test
    public void theCountersOpenTheUserLists() throws Exception {
        // The counter gets a real touch; nicksIn then waits for the opened list to show its rows.
        tap(openOwnProfile().requireView().findViewById(R.id.profileSubscribers));
        assertEquals("dave follows carol", List.of("dave"), nicksIn(NewSubscribersUserListFragment.class));
        menu.getOnBackPressedDispatcher().onBackPressed();
        StartTest.idle();
        // After Back the profile fragment is found again through shown, so the tap goes to the
        // instance that is resumed now.
        tap(shown(menu.getSupportFragmentManager(), OwnProfileFragment.class).requireView().findViewById(R.id.profileSubscriptions));
        assertEquals("carol follows alice", List.of("alice"), nicksIn(NewSubscriptionsUserListFragment.class));
    }

    @Test
    public void theHeaderOpensAboutAndFeatured() throws Exception {
        // performClick is used here and not a touch.
        openOwnProfile().requireView().findViewById(R.id.profileInfo).performClick();
        ProfileAboutFragment about = null;
        for (int i = 0; i < 100 && about == null; i++) {
            StartTest.idle();
            about = shown(menu.getSupportFragmentManager(), ProfileAboutFragment.class);
        }
        assertNotNull("the info button opens the about screen", about);
        assertEquals("Hi, I'm carol", ((TextView) about.requireView().findViewById(R.id.textViewDetailsDescription)).getText().toString());
        // carol's achievements from the stand-in, in the shown data area; a tap on one opens its sheet
        RecyclerView achievements = about.requireView().findViewById(R.id.recyclerViewDetailsAchievement);
        // The achievement rows arrive asynchronously, so this waits for at least two rows before
        // their names are read.
        for (int i = 0; i < 100 && achievements.getChildCount() < 2; i++) StartTest.idle();
        assertTrue(about.requireView().findViewById(R.id.dataViewDetails).isShown());
        assertEquals(List.of("Commentator", "First smile"), texts(achievements, R.id.achievementName));
        // Child 0 is the first row listed, whose name the sheet's title must then repeat.
        achievements.getChildAt(0).performClick();
        AchievementBottomSheetFragment sheet = null;
        for (int i = 0; i < 100 && sheet == null; i++) {
            StartTest.idle();
            sheet = shown(menu.getSupportFragmentManager(), AchievementBottomSheetFragment.class);
        }
        // If the sheet never appeared, sheet is still null and this line throws.
        assertEquals("New achievement: Commentator!", ((TextView) sheet.requireView().findViewById(R.id.achievementPopupTitle)).getText().toString());
        sheet.requireView().findViewById(R.id.achievementPopupClose).performClick();
        menu.getOnBackPressedDispatcher().onBackPressed();
        StartTest.idle();
        // The featured count is read from the profile fragment found again after Back; it must be
        // visible before it is tapped.
        View featuredCount = shown(menu.getSupportFragmentManager(), OwnProfileFragment.class).requireView().findViewById(R.id.detailsFeaturedCount);
        assertEquals(View.VISIBLE, featuredCount.getVisibility());
        featuredCount.performClick();
        UserFeaturedGridFragment featured = null;
        for (int i = 0; i < 100 && (featured == null || featured.getFeed() == null || featured.getFeed().isEmpty()); i++) {
            StartTest.idle();
            featured = shown(menu.getSupportFragmentManager(), UserFeaturedGridFragment.class);
        }
        assertNotNull("the featured count opens the user's featured grid", featured);
        // carol's one featured post, "One more level"
        assertEquals(1, featured.getFeed().getList().size());
        assertEquals("carol", ((GarlaVel) featured.getFeed().getList().get(0)).creator.nick);
        // a tap on the post opens carol's featured gallery (through the main coordinator's navigator)
        RecyclerView grid = featured.requireView().findViewById(R.id.content_recycler_view);
        // The grid is polled until it has a child, because performClick needs a laid-out cell.
        for (int i = 0; i < 100 && grid.getChildCount() == 0; i++) StartTest.idle();
        grid.getChildAt(0).performClick();
        TextView author = null;
        for (int i = 0; i < 100 && (author == null || author.getText().length() == 0); i++) {
            StartTest.idle();
            // author stays null until the featured gallery fragment is resumed; after that the
            // author view is read from the activity and polled until it has text.
            author = shown(menu.getSupportFragmentManager(), UserFeaturedGalleryFragment.class) != null ? menu.findViewById(R.id.authorNick) : null;
        }
        assertNotNull("a tap in the featured grid opens the user's featured gallery", author);
        assertEquals("carol", author.getText().toString());
    }

    @Test
    public void theMenuHidesWhatIsOff() throws Exception {
        openOwnProfile();
        StartTest.idle();
        // in-app purchases are off on the stand-in: no "My purchases", no nickname colour; nor is the paid
        // subscription's nickname colour: no SynoNix
        Menu items = ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu();
        // Menu.findItem also searches submenus, which is how this finds logout even though it sits
        // under the main settings item.
        assertTrue(items.findItem(R.id.profileLogout).isVisible());
        assertFalse(items.findItem(R.id.profileBilling).isVisible());
        assertFalse(items.findItem(R.id.profileUserColor).isVisible());
        assertFalse(items.findItem(R.id.profileSynoNix).isVisible());
        // the toolbar's main settings icon holds the other entries, and its tap opens them
        assertEquals(2, items.size());
        assertTrue(items.findItem(R.id.profileMainSettings).getSubMenu().findItem(R.id.profileLogout) != null);
        // performIdentifierAction returns true when the item was handled; close dismisses the
        // opened menu, so later touches reach the screen.
        assertTrue(items.performIdentifierAction(R.id.profileMainSettings, 0));
        items.close();
        // beside the profile's own toolbar view, the menu button has room for the screen's title, and a touch opens the main menu
        View button = menu.findViewById(R.id.toolbarMainMenuButton);
        TextView title = button.findViewById(R.id.toolbarMainTitle);
        assertEquals("Profile", title.getText().toString());
        // A positive width shows the title was laid out beside the profile's toolbar view rather
        // than given no room.
        assertTrue("the title has width", title.getWidth() > 0);
        tap(button);
        View mainMenu = null;
        // Up to 20 idles for the main menu list to exist and be shown.
        for (int i = 0; i < 20 && (mainMenu == null || !mainMenu.isShown()); i++) {
            StartTest.idle();
            mainMenu = menu.findViewById(R.id.mainMenuList);
        }
        assertTrue("a touch on the menu button opens the main menu", mainMenu != null && mainMenu.isShown());
    }

    @Test
    public void premiumOpensThePaywallWhileTheSubscriptionRuns() throws Exception {
        // the stand-in's paid subscription experiment is on; carol has paid nothing
        openOwnProfile();
        StartTest.idle();
        Menu items = ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu();
        // Premium must be visible while SynoNix stays hidden.
        assertTrue(items.findItem(R.id.profilePremium).isVisible());
        assertFalse(items.findItem(R.id.profileSynoNix).isVisible());
        items.performIdentifierAction(R.id.profilePremium, 0);
        View noPlans = null;
        // Polls up to 100 idles for the no-plans view to be shown after the premium item opens the
        // paywall.
        for (int i = 0; i < 100 && (noPlans == null || !noPlans.isShown()); i++) {
            StartTest.idle();
            noPlans = menu.findViewById(R.id.paywallNoPlans);
        }
        // no Play Store here: the paywall's store gets no plan from the billing client, and says so
        assertTrue("the paywall says no plan is on sale", noPlans != null && noPlans.isShown());
        // With no plan returned, the plans container has no children.
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.paywallPlans)).getChildCount());
    }

    @Test
    public void thePostsOpenInTheGalleryAndTheScheduledOneInItsEditor() throws Exception {
        openOwnProfile();
        ProfileGridFragment posts = null;
        // Waits for at least two posts. Index 0 is then made the scheduled one and index 1 stays
        // published, so both kinds of cell are in the grid.
        for (int i = 0; i < 100 && (posts == null || posts.getFeed() == null || posts.getFeed().size() < 2); i++) {
            StartTest.idle();
            posts = shown(menu.getSupportFragmentManager(), ProfileGridFragment.class);
        }
        assertNotNull("the posts page shows", posts);
        // carol schedules her newest post for tomorrow, as the scheduled-post editor does
        String scheduled = posts.getFeed().getList().get(0).id;
        String published = posts.getFeed().getList().get(1).id;
        // The new time is now in seconds plus 86400 s, one day: at N seconds it becomes N + 86400.
        // blockingFirst waits for the server's answer before the reload.
        GarlaVelRestRequestRx.Content.INSTANCE.patchContent(scheduled, null, null, System.currentTimeMillis() / 1000 + 86400, null, null, null).blockingFirst();
        // reload fetches the feed again; the loop then waits until the first post's state reads
        // delayed.
        posts.reload();
        for (int i = 0; i < 100 && !"delayed".equals(posts.getFeed().getList().get(0).state); i++) StartTest.idle();
        RecyclerView grid = posts.requireView().findViewById(R.id.content_recycler_view);
        // Waits until position 1 has a view holder, so both cells can be tapped.
        for (int i = 0; i < 100 && grid.findViewHolderForAdapterPosition(1) == null; i++) StartTest.idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the scheduled post's cell starts the studio editor rather than the gallery. The
        // editor intent carries the post id in its scheduled_post_info_key extra.
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(StudioActivityV2.class.getName(), editor.getComponent().getClassName());
        assertEquals(scheduled, editor.<ScheduleContentInfo>getParcelableExtra("scheduled_post_info_key").getContentId());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The gallery intent from the second tap is built into its own MenuActivity.
        MenuActivity gallery = Robolectric.buildActivity(MenuActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        MonoGalleryFragment mono = null;
        for (int i = 0; i < 100 && (mono == null || mono.getCurrentContent() == null); i++) {
            StartTest.idle();
            mono = shown(gallery.getSupportFragmentManager(), MonoGalleryFragment.class);
        }
        // The null checks let a missing fragment or post fail with this message instead of a
        // NullPointerException.
        assertEquals("the tapped post opens", published, mono == null || mono.getCurrentContent() == null ? null : mono.getCurrentContent().id);
        tap(arrow(mono.requireView().findViewById(R.id.toolbar)));
        StartTest.idle();
        assertTrue("the arrow closes the post as Back does", gallery.isFinishing());
    }

    @Test
    public void theNewsShowWhatHappenedSinceTheLastVisit() throws Exception {
        // The news helper waits for exactly two lines on the first opening.
        assertEquals(List.of("smile dave", "subscribe dave"), news(openOwnProfile(), 2));
        // dave comments under carol's "One more level" meanwhile
        assertEquals(200, callAs("dave", "POST", "content/" + firstPostTagged("games").get("id").getAsString() + "/comments?text=GG"));
        // The new comment line comes ahead of the two older lines.
        assertEquals(List.of("comment dave", "smile dave", "subscribe dave"), news(openOwnProfile(), 3));
    }

    @Test
    public void backOnTheMenusProfileReturnsToTheFeaturedFeed() throws Exception {
        openOwnProfile();
        menu.onBackPressed();
        // Polls until the featured fragment is resumed; the menu activity must not finish.
        for (int i = 0; i < 100 && shown(menu.getSupportFragmentManager(), FeaturedFragment.class) == null; i++) StartTest.idle();
        assertFalse("back doesn't leave the app", menu.isFinishing());
        assertNotNull("back shows the featured feed", shown(menu.getSupportFragmentManager(), FeaturedFragment.class));
    }

    @Test
    public void theAboutShowsWhatTheEditorSaved() throws Exception {
        View profile = openOwnProfile().requireView();
        ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.profileEdit, 0);
        // The editor intent comes from the started-for-result record and is built into its own
        // activity.
        ProfileEditorActivity editor = Robolectric.buildActivity(ProfileEditorActivity.class,
                shadowOf(menu).getNextStartedActivityForResult().intent).setup().get();
        StartTest.idle();
        ((EditText) editor.findViewById(R.id.profileEditorAbout)).setText("Bakes sourdough on Sundays");
        // The save is asynchronous, and the editor finishes once it is done; the loop waits up to
        // 100 idles for that.
        editor.findViewById(R.id.profileEditSaveButton).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) StartTest.idle();
        // the profile comes back as the editor closes
        menuController.pause().resume();
        TextView about = profile.findViewById(R.id.detailsDescription);
        // contentEquals compares the CharSequence directly, so no String needs to be made on each
        // round.
        for (int i = 0; i < 100 && !"Bakes sourdough on Sundays".contentEquals(about.getText()); i++) StartTest.idle();
        assertEquals("Bakes sourdough on Sundays", about.getText().toString());
    }

    @Test
    public void backFromAListShowsTheTabsPagesAgain() throws Exception {
        // The list is opened by a real touch on the subscribers counter, and its rows are checked
        // before Back.
        tap(openOwnProfile().requireView().findViewById(R.id.profileSubscribers));
        assertEquals(List.of("dave"), nicksIn(NewSubscribersUserListFragment.class));
        menu.getOnBackPressedDispatcher().onBackPressed();
        StartTest.idle();
        // The news lines are awaited on the profile found again after Back, which shows the tab
        // pages still load after returning from a list.
        assertEquals(List.of("smile dave", "subscribe dave"), news(shown(menu.getSupportFragmentManager(), OwnProfileFragment.class), 2));
    }

    @Test
    public void draggingThePostsScrollsTheHeaderAwayUnderTheToolbarAndBack() throws Exception {
        View profile = openOwnProfile().requireView();
        for (int i = 0; i < 100 && shown(menu.getSupportFragmentManager(), ProfileGridFragment.class) == null; i++) StartTest.idle();
        View pager = profile.findViewById(R.id.profileTabsContent), header = profile.findViewById(R.id.profileAppBarLayout), toolbar = profile.findViewById(R.id.toolbar);
        int[] at = new int[2], toolbarAt = new int[2];
        // The toolbar's position before the drag is kept, to check afterwards that it hasn't
        // moved.
        toolbar.getLocationInWindow(toolbarAt);
        pager.getLocationInWindow(at);
        // The drag runs at the pager's horizontal centre, from 90 px below its top up to 10 px
        // below it. For example, a pager at y = 400 gives a drag from 490 to 410, 80 px upward.
        float x = at[0] + pager.getWidth() / 2f, y = at[1] + 10;
        GalleryTapsTest.drag(profile.getRootView(), x, y + 80, x, y);
        StartTest.idle();
        // The header's top goes negative once it has scrolled up under the toolbar.
        assertTrue("the header scrolled away", header.getTop() < 0);
        toolbar.getLocationInWindow(at);
        assertEquals("the toolbar stays on screen", toolbarAt[1], at[1]);
        View nick = toolbar.findViewById(R.id.secondaryView);
        // Waits up to 10 idles for the nick to be shown at full alpha, since its appearance can
        // take several frames.
        for (int i = 0; i < 10 && !(nick.isShown() && nick.getAlpha() == 1f); i++) StartTest.idle();
        assertTrue("the toolbar shows the nick", nick.isShown() && nick.getAlpha() == 1f && nick.getTranslationY() == 0f);
        assertEquals("carol", ((TextView) nick.findViewById(R.id.nickName)).getText().toString());
        // The reverse drag, 80 px down, must bring the header back to top 0 and hide the nick.
        GalleryTapsTest.drag(profile.getRootView(), x, y, x, y + 80);
        for (int i = 0; i < 10 && nick.isShown(); i++) StartTest.idle();
        assertEquals("the header is back", 0, header.getTop());
        assertFalse("the nick leaves the toolbar", nick.isShown());
    }

    /** The news page of the profile, once it shows this many news, as "type user" lines. */
    private List<String> news(OwnProfileFragment profile, int count) throws Exception {
        // Finds the News tab by its label rather than a fixed index and taps it. Each round the
        // lines are rebuilt, until exactly count lines are shown or 100 rounds pass. The last
        // lines read are returned, so a wrong count shows up in the caller's assert.
        ViewGroup tabs = profile.requireView().findViewById(R.id.profileTabs);
        tap(tabs.getChildAt(texts(tabs, R.id.tab_text).indexOf("News")));
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 100 && lines.size() != count; i++) {
            StartTest.idle();
            MyActivityFragment page = shown(menu.getSupportFragmentManager(), MyActivityFragment.class);
            lines.clear();
            // Each line is the news type and the user name joined by a space.
            if (page != null && page.getFeed() != null) for (News news : page.getFeed().getList()) lines.add(news.type + " " + news.getUsername());
        }
        return lines;
    }

    @Test
    public void theMenusLogOutSignsOut() throws Exception {
        openOwnProfile();
        // The token is kept before logging out, so the backend can be asked afterwards whether it
        // still accepts it.
        String token = AuthSessionManager.getInstance().getToken();
        ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.profileLogout, 0);
        confirmLogout();
        Intent next = nextStarted(menu);
        assertFalse(AuthSessionManager.getInstance().isLoggedIn());
        // status sends the old token as a Bearer header to the account path; 401 means the backend
        // no longer accepts it.
        assertEquals("the stand-in no longer takes carol's token", 401, status("account", token));
        // The intent started after logout must point the main screen back at its profile item.
        assertEquals("the main screen opens its profile item again", MainMenuItem.MY_PROFILE, next.getSerializableExtra("intent.start_fragment"));
    }

    @Test
    public void theSettingsLogOutLeavesTheSignedOutProfile() throws Exception {
        openOwnProfile();
        ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.profileSettings, 0);
        // The settings activity is built from the intent the settings item started.
        Activity settings = Robolectric.buildActivity(ProfileSettingsActivity.class, nextStarted(menu)).setup().get();
        StartTest.idle();
        // Logout is started from the settings screen and confirmed in the same dialog the menu's
        // logout uses.
        settings.findViewById(R.id.settingsLogout).performClick();
        confirmLogout();
        Intent back = nextStarted(settings);
        // The settings activity must finish, and the next started activity must be MenuActivity.
        assertTrue(settings.isFinishing());
        assertEquals(MenuActivity.class.getName(), back.getComponent().getClassName());
        // what the main screen's profile item then shows: the sign-in stub (not drawn here: its opening is tracked
        // with the client credentials of the native secrets library, unset on this JVM; see the README)
        Fragment item = new NonMenuFragmentCreator(AuthSessionManager.getInstance()).createProfile(menu, back);
        // createProfile is called directly on the intent the settings screen started, so this
        // checks which fragment it chooses without drawing it.
        assertTrue(item instanceof ProfileStubFragment);
        assertEquals(MainMenuItem.MY_PROFILE, ((ProfileStubFragment) item).getStubbedMenuItem());
    }

    @Test
    public void theMenuOpensTheBlockedUsers() throws Exception {
        // carol has blocked dave (the food post's author)
        assertEquals(200, callAs("carol", "PUT", "users/" + firstPostTagged("food").getAsJsonObject("creator").get("id").getAsString() + "/blocked"));
        // The block is stored before the profile opens, so the blocked list loads it.
        openOwnProfile();
        ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.profileBlockedUsers, 0);
        BlockedListActivity blocked = Robolectric.buildActivity(BlockedListActivity.class, nextStarted(menu)).setup().get();
        List<String> nicks = new ArrayList<>();
        // Polls up to 100 idles until the list fragment is resumed and shows at least one nick.
        for (int i = 0; i < 100 && nicks.isEmpty(); i++) {
            StartTest.idle();
            Fragment list = shown(blocked.getSupportFragmentManager(), BlockedListFragment.class);
            if (list != null) nicks = texts(list.requireView(), R.id.nickView);
        }
        assertEquals("the blocked users' list shows dave", List.of("dave"), nicks);
    }

    /** A finger's tap at the view's centre, dispatched to its window. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a 100 × 40 view at (20, 300) is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Both events go to the root view, so the view tree routes them by position as it would a
        // real finger. The up follows 50 ms after the down, well short of a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** "Yes" in the logout confirmation (ProfileLogoutFragment). */
    private static void confirmLogout() throws InterruptedException {
        // Idling first lets the confirmation dialog show, so getLatestDialog returns it.
        StartTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The stand-in's answer code to a GET with this token. */
    private static int status(String path, String token) throws IOException {
        // A plain HTTP GET outside the app's client, so only the given token is sent.
        HttpURLConnection get = (HttpURLConnection) new URL(StartTest.server().baseUrl() + path).openConnection();
        get.setRequestProperty("Authorization", "Bearer " + token);
        return get.getResponseCode();
    }

    /** The own profile as the menu opens it (the toolbar's profile item), once it shows the user. */
    private OwnProfileFragment openOwnProfile() throws Exception {
        // the launcher's start, which sets the app's screens up
        nextStarted(Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        // MenuActivity is built from the intent Navigator makes for the profile item. Its
        // controller is kept in a field for later lifecycle calls.
        menuController = Robolectric.buildActivity(MenuActivity.class,
                Navigator.navigateToMenu(RuntimeEnvironment.getApplication(), MainMenuItem.MY_PROFILE)).setup();
        menu = menuController.get();
        OwnProfileFragment profile = null;
        // Polls up to 100 idles until a resumed own-profile fragment has its profile loaded.
        for (int i = 0; i < 100 && (profile == null || profile.getProfileProvider().getProfile() == null); i++) {
            StartTest.idle();
            profile = shown(menu.getSupportFragmentManager(), OwnProfileFragment.class);
        }
        assertNotNull("the own profile shows", profile);
        // Checks that the profile shown belongs to the signed-in user and not to some other
        // account.
        assertEquals("the returning user's own profile", "carol", profile.getProfileProvider().getProfile().nick);
        return profile;
    }

    /**
     * Polls up to 100 idles until the given list fragment is resumed and shows at least one
     * nickView; if none appears, it returns an empty list.
     */
    private List<String> nicksIn(Class<? extends Fragment> list) throws Exception {
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < 100 && nicks.isEmpty(); i++) {
            StartTest.idle();
            Fragment shown = shown(menu.getSupportFragmentManager(), list);
            if (shown != null) nicks = texts(shown.requireView(), R.id.nickView);
        }
        return nicks;
    }

    /**
     * Depth first: each fragment is checked, then its child fragments, before the next sibling.
     * Only a resumed fragment matches, so a paused or stopped instance of the type is passed over.
     */
    private static <F extends Fragment> F shown(FragmentManager fragments, Class<F> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
            F inner = shown(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The texts of the views with this id under view, in order. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        // A matching view is added before its children are searched, so the texts come out in tree
        // order, depth first. A view with the id that isn't a TextView adds nothing.
        if (view.getId() == id && view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Recurses into every child, so matches nested at any depth under the view are
            // included.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }
}
