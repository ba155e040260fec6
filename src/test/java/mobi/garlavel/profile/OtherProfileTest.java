/*
 * Runs in the started app that StartedApp provides. Each test opens another user's profile in
 * MenuActivity from its link and drives the screen: follow and block flows, counts and Back, the
 * toolbar arrow, the experience screen, returning from a user list, header scrolling, and a
 * profile without posts. The profile helper builds the activity and idles until a resumed profile
 * fragment has its user, so every test starts from a loaded screen. Asynchronous results are
 * awaited with loops bounded at 10, 20, 50 or 100 rounds of idling, so a missing result fails an
 * assert instead of hanging.
 */
package mobi.garlavel.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.ProfileLinkHandler;

import mobi.garlavel.R;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.profile.experience.MemeExperienceActivity;
import mobi.garlavel.start.GalleryTapsTest;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Another user's profile, opened by its link in the started app (carol follows alice). */
public class OtherProfileTest extends StartedApp {

    @Test
    public void theButtonsShowWithTheRowTheFollowStateShows() throws Exception {
        View alice = profile("alice").requireView();
        TextView following = alice.findViewById(R.id.profileMiniSubscribeButton);
        TextView follow = alice.findViewById(R.id.profileStickySubscribeButton);
        // isShown is true only when the view and all its ancestors are visible, so this checks
        // that the whole row is on screen, not just the button.
        assertTrue("the followed user's row shows", following.isShown());
        assertEquals("Subscribed", following.getText().toString());
        assertFalse("the row to follow is hidden with its buttons", follow.isShown());

        // Tapping the subscribed button first asks for confirmation; the dialog's positive button
        // then carries out the unfollow.
        following.performClick();
        StartTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The unfollow answer arrives asynchronously, so this waits up to 100 idles for the follow
        // row to appear.
        for (int i = 0; i < 100 && !follow.isShown(); i++) StartTest.idle();
        assertTrue("unfollowed, the row to follow shows", follow.isShown());
        assertEquals("Subscribe", follow.getText().toString());
        assertFalse(following.isShown());
    }

    @Test
    public void blockingAsksInWordsAndTheSheetUnblocks() throws Exception {
        OtherProfileFragment alice = profile("alice");
        Menu menu = ((Toolbar) alice.requireView().findViewById(R.id.toolbar)).getMenu();
        assertEquals("Block", menu.findItem(R.id.profileBlock).getTitle().toString());
        // performIdentifierAction runs the item as a tap would; after idling, the latest dialog is
        // the block confirmation.
        menu.performIdentifierAction(R.id.profileBlock, 0);
        StartTest.idle();
        TextView question = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The actual text is passed as the failure message, so a wrong wording shows in the
        // failure.
        assertTrue(question.getText().toString(), question.getText().toString().startsWith("Block this user?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View blocked = alice.requireView().findViewById(R.id.profileBlockedButton);
        for (int i = 0; i < 100 && !blocked.isShown(); i++) StartTest.idle();
        blocked.performClick();
        StartTest.idle();
        // The sheet is looked up by its tag in the activity's fragment manager, not in the profile
        // fragment's child manager.
        BlockedProfileBottomSheetDialog sheet = (BlockedProfileBottomSheetDialog) alice.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("BlockedProfileBottomSheetDialog");
        assertNotNull("the sheet says what a tap does", shownText(sheet.requireView(), "Unblock"));
        // A tap on the sheet's root view unblocks; the loop then waits for the blocked button to
        // hide.
        sheet.requireView().performClick();
        for (int i = 0; i < 100 && blocked.isShown(); i++) StartTest.idle();
        assertFalse("alice is unblocked", blocked.isShown());
    }

    @Test
    public void theCountsShowInTheirOneRowAndBackLeavesTheProfile() throws Exception {
        OtherProfileFragment alice = profile("alice");
        View row = alice.requireView().findViewById(R.id.userActivityInfoContainer);
        // findViewById returns the first match in the tree, so getting the same object from the
        // row and from the root means the view the screen finds is the one inside the row.
        assertSame("one row of counts", row.findViewById(R.id.profileSubscriptions), alice.requireView().findViewById(R.id.profileSubscriptions));
        assertEquals("1 subscription", ((TextView) row.findViewById(R.id.profileSubscriptions)).getText().toString());
        MenuActivity screen = (MenuActivity) alice.requireActivity();
        screen.onBackPressed();
        // isFinishing right after a single onBackPressed shows that one Back finishes the activity
        // started for the profile.
        assertTrue("one Back leaves the screen started for the profile", screen.isFinishing());
    }

    @Test
    public void theExperienceOpensItsDays() throws Exception {
        OtherProfileFragment dave = profile("dave");
        dave.requireView().findViewById(R.id.profileMemeExperience).performClick();
        // Under Robolectric the click only records the intent, so the experience activity is built
        // here from getNextStartedActivity.
        ActivityController<MemeExperienceActivity> experience = Robolectric.buildActivity(MemeExperienceActivity.class, shadowOf(dave.requireActivity()).getNextStartedActivity()).setup();
        StartTest.idle();
        assertEquals("3 days of meme experience", ((TextView) experience.get().findViewById(R.id.memeExperienceDays)).getText().toString());
        // The activity is taken through pause, stop and destroy, so its lifecycle ends within this
        // test.
        experience.pause().stop().destroy();
    }

    @Test
    public void theArrowLeavesTheProfileAsBackDoes() throws Exception {
        // Each nick gets its own MenuActivity from profile, and the arrow must finish each one.
        for (String nick : new String[] {"dave", "bob"}) {
            OtherProfileFragment user = profile(nick);
            MenuActivity screen = (MenuActivity) user.requireActivity();
            // The arrow gets a real touch through OwnProfileTest.tap rather than performClick, so
            // the toolbar's touch handling is what gets tested.
            OwnProfileTest.tap(arrow(user.requireView().findViewById(R.id.toolbar)));
            StartTest.idle();
            assertTrue("the arrow leaves " + nick + "'s profile", screen.isFinishing());
        }
    }

    @Test
    public void backFromTheSubscribersShowsThePostsAndACellOpensItsPost() throws Exception {
        OtherProfileFragment alice = profile("alice");
        OwnProfileTest.tap(alice.requireView().findViewById(R.id.profileSubscribers));
        // Twenty idles give the subscribers list time to open before Back is sent.
        for (int i = 0; i < 20; i++) StartTest.idle();
        // Back goes through the dispatcher, the same path a system Back takes, so registered back
        // callbacks run before any fallback.
        alice.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        RecyclerView.ViewHolder cell = null;
        for (int i = 0; i < 100 && cell == null; i++) {
            StartTest.idle();
            cell = ((RecyclerView) alice.requireView().findViewById(R.id.content_recycler_view)).findViewHolderForAdapterPosition(0);
        }
        assertNotNull("alice's posts show again", cell);
        // Clears the recorded starts, so the next started activity read below comes from this tap
        // and not from an earlier one.
        shadowOf(alice.requireActivity()).clearNextStartedActivities();
        OwnProfileTest.tap(cell.itemView);
        assertEquals(MenuActivity.class.getName(), nextStarted(alice.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void draggingThePostsShowsTheNickInTheToolbar() throws Exception {
        View alice = profile("alice").requireView(), pager = alice.findViewById(R.id.profileTabsContent);
        View nick = alice.findViewById(R.id.toolbar).findViewById(R.id.secondaryView);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // The drag starts at the pager's horizontal centre, 30 px below its top, and moves 120 px
        // up. For example, a pager at y = 500 gives a drag from 530 to 410.
        float x = at[0] + pager.getWidth() / 2f, y = at[1] + 30;
        GalleryTapsTest.drag(alice.getRootView(), x, y, x, y - 120);
        for (int i = 0; i < 10 && !nick.isShown(); i++) StartTest.idle();
        assertTrue("the header scrolled away shows alice's nick in the toolbar", nick.isShown());
        assertEquals("alice", ((TextView) nick.findViewById(R.id.nickName)).getText().toString());
    }

    @Test
    public void aProfileWithoutPostsOpensAndTheLooperGoesIdle() throws Exception {
        Thread dog = new Thread(() -> {   // a layout loop never lets the build return: a failure posted after 30 s ends it
            try { Thread.sleep(30_000); } catch (InterruptedException e) { return; }
            // The error is posted to the main looper, so it is thrown wherever the stuck build is
            // running that looper; this fails the test instead of letting it hang.
            new Handler(Looper.getMainLooper()).post(() -> { throw new AssertionError("the looper never went idle"); });
        });
        dog.start();
        View mike;
        boolean idle = false;
        try {
            mike = profile("mike").requireView();
            // idle is read from isIdle before each idle() call, so it ends true only when a check
            // found nothing queued; up to 50 rounds drain what background threads posted.
            for (int i = 0; i < 50 && !(idle = shadowOf(Looper.getMainLooper()).isIdle()); i++) shadowOf(Looper.getMainLooper()).idle();   // what the background threads posted meanwhile
        } finally { dog.interrupt(); }
        assertTrue("the looper goes idle", idle);
        View stub = mike.findViewById(R.id.additionalLayout);
        assertTrue("mike's empty posts page shows its stub", stub.isShown());
        // The stub fills what the app bar leaves of the background: a 1920 px background under a
        // 600 px app bar gives a 1320 px stub.
        assertEquals("sized to the room the header leaves", mike.findViewById(R.id.layoutBackground).getHeight()
                - mike.findViewById(R.id.profileAppBarLayout).getHeight(), stub.getHeight());
    }

    /**
     * Builds MenuActivity from the link intent and polls up to 100 idles until a resumed
     * OtherProfileFragment has its profile; the last resumed one found in a round is kept.
     */
    private static OtherProfileFragment profile(String nick) throws InterruptedException {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, new ProfileLinkHandler()
                .createIntent(Uri.parse("garlavel://profile?name=" + nick), RuntimeEnvironment.getApplication())).setup().get();
        OtherProfileFragment shown = null;
        // The loop ends only when a fragment was found and its profile is loaded; if it never
        // happens, the assert below fails.
        for (int i = 0; i < 100 && (shown == null || shown.getProfileProvider().getProfile() == null); i++) {
            StartTest.idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OtherProfileFragment && fragment.isResumed()) shown = (OtherProfileFragment) fragment;
            }
        }
        assertNotNull("the profile shows", shown);
        for (int i = 0; i < 10; i++) StartTest.idle();   // its subscription state and menu follow the profile
        return shown;
    }
}
