package mobi.garlavel.bans.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import garlavel.backend.Kept;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.messenger.backend.account.AccountUpdater;
import mobi.garlavel.profile.OwnProfileTest;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.splash.StartActivity;
import mobi.garlavel.start.GallerySwipeTest;
import mobi.garlavel.start.GalleryTapsTest;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The ban screens as the app opens them: the own profile's "Appeals" (its menu) lists carol's appeals from the stand-in
 * (she has none), and the banned content's gallery (BanContentViewController's intent) shows that post; after mike's strike
 * on her post, the ban notification's link shows the ban popup over the post, whose tap opens the post's gallery; back from it,
 * its Appeal (touched, the popup opening expanded) reaches the stand-in and the Appeals list shows it as a row, its Delete too; then
 * the strike's popup (not the ban's again) reads its length in days, and a drag down on its panel acknowledges it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // carol has no appeal until the strike's test, the last
public class BanScreensTest extends StartedApp {

    @Test
    public void theProfileMenuOpensTheAppeals() throws Exception {
        // Called for its setup only; its returned intent, which the warm-link test launches, is
        // not needed here.
        started();
        // Reloads the account, then idles for at most 100 rounds until the session has a uid,
        // before the profile screen is built.
        new AccountUpdater(AuthSessionManager.getInstance()).updateAccount();
        for (int i = 0; i < 100 && AuthSessionManager.getSession().getUid() == null; i++) StartTest.idle();
        MenuActivity own = Robolectric.buildActivity(MenuActivity.class,
                Navigator.navigateToMenu(RuntimeEnvironment.getApplication(), MainMenuItem.MY_PROFILE)).setup().get();
        Intent next = null;
        // Each round idles first and then retries the menu click, so the click only counts once
        // the activity handles it. The intent is taken from the screen the click started.
        for (int i = 0; i < 100 && next == null; i++) {
            StartTest.idle();
            if (shadowOf(own).clickMenuItem(R.id.profileAppeals)) next = nextStarted(own);
        }
        assertNotNull("the menu's Appeals opens a screen", next);
        AppealsActivity appeals = Robolectric.buildActivity(AppealsActivity.class, next).setup().get();
        TextView report = null;
        // Both conditions matter: a found but hidden report view would keep the loop going, while
        // a shown one ends it early.
        for (int i = 0; i < 100 && (report == null || !report.isShown()); i++) {
            StartTest.idle();
            report = appeals.findViewById(R.id.reportText);
        }
        assertEquals(appeals.getString(R.string.appeal_screen_no_appeals), report.getText().toString());
        // Taps the toolbar's navigation view returned by arrow(); the activity must then be
        // finishing.
        OwnProfileTest.tap(arrow(appeals.findViewById(R.id.toolbar)));
        StartTest.idle();
        assertTrue("the arrow closes the Appeals as Back does", appeals.isFinishing());
    }

    @Test
    public void theBannedContentShowsInItsGallery() throws Exception {
        started();
        // The id of any post tagged "work" will do; the gallery's first item must match it.
        String id = firstPostTagged("work").get("id").getAsString();
        // The extra key ARG_INTENT_INFO is the one the popup's image tap is checked against later.
        // The 2 is passed as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BanMonoGalleryActivity.class)
                .putExtra("ARG_INTENT_INFO", new MonoGalleryIntentInfo(id, 2));
        BanMonoGalleryActivity activity = Robolectric.buildActivity(BanMonoGalleryActivity.class, intent).setup().get();
        GalleryFragment gallery = null;
        // Waits at most 100 rounds until the fragment tagged "fragment" is a GalleryFragment with
        // a non-empty feed. A missing fragment, or one of another type, sets gallery to null, so
        // the loop keeps waiting.
        for (int i = 0; i < 100 && (gallery == null || gallery.getFeed() == null || gallery.getFeed().isEmpty()); i++) {
            StartTest.idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("fragment");
            gallery = shown instanceof GalleryFragment ? (GalleryFragment) shown : null;
        }
        assertNotNull("the gallery shows", gallery);
        assertEquals(id, gallery.getFeed().getList().get(0).id);
    }

    @Test
    public void theStrikeOnHerPostShowsTheBanPopupWhoseAppealAndDeleteReachTheStandIn() throws Exception {
        // The strike comes first because the link below reads the ban it leads to.
        String post = strikeHerNewestPost();
        ActivityController<MenuActivity> screen = startFromHerBanLink();
        MenuActivity menu = screen.get();
        Fragment preview = null;
        // Waits until the fragment under BAN_FRAGMENT_TAG exists, has a view, and that view is
        // shown.
        for (int i = 0; i < 100 && (preview == null || preview.getView() == null || !preview.getView().isShown()); i++) {
            StartTest.idle();
            preview = menu.getSupportFragmentManager().findFragmentByTag(BanPopupController.BAN_FRAGMENT_TAG);
        }
        assertTrue("the popup shows the banned post", preview instanceof BanContentFragment && preview.requireView().isShown());
        // The image click must start BanMonoGalleryActivity for the struck post's id, which the
        // next two assertions check.
        preview.requireView().findViewById(R.id.image).performClick();
        Intent gallery = nextStarted(menu);
        assertEquals(BanMonoGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(post, ((MonoGalleryIntentInfo) gallery.getParcelableExtra("ARG_INTENT_INFO")).getContentId());
        screen.pause().stop().restart().resume();   // back from the post: the bans and strikes are fetched again
        for (int i = 0; i < 20; i++) StartTest.idle();
        GallerySwipeTest.tap(menu.findViewById(R.id.appeal));
        // The appeal tap starts AppealsActivity. Building that activity from the recorded intent
        // loads its list, which must show exactly one row.
        Intent appeals = nextStarted(menu);
        assertEquals(AppealsActivity.class.getName(), appeals.getComponent().getClassName());
        RecyclerView rows = Robolectric.buildActivity(AppealsActivity.class, appeals).setup().get().findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) StartTest.idle();
        assertEquals("the stand-in's appeal shows as a row", 1, rows.getChildCount());
        // Delete is tapped on the menu screen, not on AppealsActivity, which was built only to
        // read its rows.
        GallerySwipeTest.tap(menu.findViewById(R.id.remove));
        JsonObject ban = null;
        // Polls carol's first ban for at most 50 rounds until was_shown turns true; the two
        // assertions after it check that last read.
        for (int i = 0; i < 50 && (ban == null || !ban.get("was_shown").getAsBoolean()); i++) {
            StartTest.idle();
            ban = getAs("carol", "account/bans").getAsJsonArray("bans").get(0).getAsJsonObject();
        }
        assertFalse("Delete takes the post: the ban ends at its minimum", ban.get("is_shortable").getAsBoolean());
        assertTrue("the popup closes with the ban viewed", ban.get("was_shown").getAsBoolean());
        // Seven days matches the strike's max_duration of 604800 seconds (604800 / 86400 = 7). The
        // condition text is polled until it ends with this phrase, which is how the strike's popup
        // is told apart from the ban's.
        String days = menu.getResources().getQuantityString(R.plurals.plurals_strike_ban_length, 7, 7);
        TextView condition = null;
        for (int i = 0; i < 50 && (condition == null || !condition.getText().toString().endsWith(days)); i++) {
            StartTest.idle();
            condition = menu.findViewById(R.id.condition);
        }
        assertTrue("the strike's popup follows, its 7-day length in days", condition.getText().toString().endsWith(days));
        SlidingUpPanelLayout panel = menu.findViewById(R.id.sliding_layout);
        // Drags along the horizontal centre from 20% to 90% of the panel's height, which is a
        // downward drag.
        GalleryTapsTest.drag(panel, panel.getWidth() / 2f, panel.getHeight() * 0.2f, panel.getWidth() / 2f, panel.getHeight() * 0.9f);
        JsonObject strike = null;
        // Polls for at most 50 rounds until carol's first strike reads was_shown true.
        for (int i = 0; i < 50 && (strike == null || !strike.get("was_shown").getAsBoolean()); i++) {
            panel.computeScroll();   // the frames that settle the dragged panel (the host draws none)
            StartTest.idle();
            strike = getAs("carol", "account/strikes").getAsJsonArray("strikes").get(0).getAsJsonObject();
        }
        assertTrue("a drag down on its panel closes it with the strike viewed", strike.get("was_shown").getAsBoolean());
    }

    /** The ban link while the app runs: the launcher's screen stays below, stopped; the account reloaded meanwhile (as the link's screen reloads it) shows the popup on the screen in front only. */
    @Test
    public void theWarmBanLinkShowsThePopupOnTheScreenInFrontOnly() throws Exception {
        // The launcher's MenuActivity is built from started()'s intent and set up first, so it
        // sits below the link's screen.
        ActivityController<MenuActivity> below = Robolectric.buildActivity(MenuActivity.class, started()).setup();
        String carol = Kept.userId(StartTest.server(), "carol");
        String post = getAs("carol", "timelines/users/" + carol).getAsJsonObject("content").getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        // Durations are in seconds, 86400 being one day and 604800 seven; the call must return
        // 200.
        assertEquals(200, callAs("mike", "POST", "users/" + carol + "/strikes?cid=" + post + "&reason=hardcore&min_duration=86400&max_duration=604800"));
        // The lower screen is paused and stopped before the account reload, so it is in the
        // background when the new ban becomes known.
        below.pause().stop();
        new AccountUpdater(AuthSessionManager.getInstance()).updateAccount();
        for (int i = 0; i < 20; i++) StartTest.idle();
        Activity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("garlavel://ban?id=1"))).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        // StartActivity may start SplashActivity or go straight on. Only in the splash case is
        // that activity built, to get the intent for MenuActivity.
        if (next.getComponent().getClassName().equals(SplashActivity.class.getName())) next = nextStarted(Robolectric.buildActivity(SplashActivity.class, next).setup().get());
        MenuActivity front = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        for (int i = 0; i < 100 && front.findViewById(R.id.condition) == null; i++) StartTest.idle();
        assertNotNull("the popup shows on the link's screen", front.findViewById(R.id.condition));
        // The stopped screen must not show the popup, which is checked after the front screen
        // already shows it.
        assertNull("not on the stopped screen below", below.get().findViewById(R.id.condition));
    }

    /** mike strikes carol's newest post for bot spam; returns the post's id. */
    static String strikeHerNewestPost() throws Exception {
        String carol = Kept.userId(StartTest.server(), "carol");
        // callAs must return 200 for the strike to be accepted. The bounds are one day (86400 s)
        // and seven days (604800 s).
        String post = getAs("carol", "timelines/users/" + carol).getAsJsonObject("content").getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(200, callAs("mike", "POST", "users/" + carol + "/strikes?cid=" + post + "&reason=bot_spam&min_duration=86400&max_duration=604800"));
        return post;
    }

    /** The app started from the link of carol's first ban, as its notification opens it. */
    static ActivityController<MenuActivity> startFromHerBanLink() throws Exception {
        // Uses the id of the first entry in carol's account/bans, so a ban must already exist, as
        // it does after strikeHerNewestPost.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garlavel://ban?id=" + getAs("carol", "account/bans").getAsJsonArray("bans").get(0).getAsJsonObject().get("id").getAsString()));
        Activity start = Robolectric.buildActivity(StartActivity.class, link).setup().get();
        // SplashActivity is built from the intent StartActivity started, and its own next intent
        // opens MenuActivity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // The controller is returned set up but not idled, so callers poll for the popup
        // themselves.
        return Robolectric.buildActivity(MenuActivity.class, nextStarted(splash)).setup();
    }
}
