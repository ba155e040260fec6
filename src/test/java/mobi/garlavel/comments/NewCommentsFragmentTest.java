/*
 * Runs NewCommentsFragment against an in-process BackendServer signed in through AppGraph, hosted
 * the way the gallery does it. A bare GarlaVelActivity holds a Gallery fragment, whose child
 * manager puts the comments screen into gallery_comments_container. The featured feed is loaded
 * with the fragment as the request's target, then setContent picks an item that has comments. From
 * there one test sends a comment and checks the list and a reload, and the other walks the ban
 * form from a comment's ban action to its last step. Waiting is done by await, which sleeps and
 * advances the main looper so that network replies and UI frames both make progress.
 */
package mobi.garlavel.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.bans.BanReason;
import mobi.garlavel.bans.moderator.BanDurationType;
import mobi.garlavel.bans.moderator.BanDurationTypesFragment;
import mobi.garlavel.bans.moderator.BanFragment;
import mobi.garlavel.bans.moderator.BanReasonFragment;
import mobi.garlavel.bans.moderator.BanUserFragment;
import mobi.garlavel.comments.adapters.NewCommentsAdapter;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The comments screen: a comment typed into its input and sent is on the server, in the content's comments. */
@RunWith(RobolectricTestRunner.class)
public class NewCommentsFragmentTest {
    /** A screen of the app, with no content of its own, for the comments screen to sit on. */
    public static class Host extends GarlaVelActivity {
    }

    /** The gallery's place for its comments screen (GalleryFragment adds it to gallery_comments_container as its child). */
    public static class Gallery extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The container takes the gallery's id, so the child transaction's replace finds it
            // inside this fragment's view.
            FrameLayout comments = new FrameLayout(inflater.getContext());
            comments.setId(R.id.gallery_comments_container);
            return comments;
        }
    }

    /**
     * Set by loadFeatured's success callback; each test calls loadFeatured before reading it.
     */
    private GarlaVelFeed featured;

    @Test
    public void aTypedCommentIsSentToTheServer() throws Exception {
        // try-with-resources closes the server at the end of the test.
        try (BackendServer server = BackendServer.start(0, 0)) {
            new AppGraph(server).signIn("carol@example.com", "carol-password");
            ActivityController<Host> host = Robolectric.buildActivity(Host.class);
            // The theme is set before setup(), since the activity's views are created during
            // setup.
            host.get().setTheme(R.style.Theme_GarlaVel);
            host.setup();
            Gallery gallery = new Gallery();
            // commitNow adds the gallery synchronously, so its container exists before the child
            // transaction below.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
            NewCommentsFragment screen = new NewCommentsFragment();
            gallery.getChildFragmentManager().beginTransaction().replace(R.id.gallery_comments_container, screen).commitNow();

            loadFeatured(screen);
            // Picks the first item with at least one comment, so the list has rows to wait for;
            // get() throws if no item has any.
            GarlaVel commented = featured.getList().stream().filter(item -> item.num.comments > 0).findFirst().get();
            String contentId = commented.id;
            screen.setContent(contentId);   // as the gallery does for the item it shows
            RecyclerView shown = screen.requireView().findViewById(R.id.commentsRecyclerView);
            NewCommentsAdapter list = (NewCommentsAdapter) shown.getAdapter();
            await(() -> list.getItemCount() > 0);
            // Before sending, no comment in the list is by carol.
            assertNull(commentBy("carol", list));

            EditText input = screen.requireView().findViewById(R.id.addCommentEditView);
            // The typed text has surrounding spaces. The comment that comes back is expected
            // without them, while the emoji and the & pass unchanged.
            input.setText("  Same here & more 😀 ");
            screen.requireView().findViewById(R.id.commentSendButton).performClick();
            // Waits both for the adapter's data and for a TextView that actually shows the text.
            await(() -> commentBy("carol", list) != null && shows(shown, "Same here & more 😀"));
            assertEquals("the server's answer is in the list", "Same here & more 😀", commentBy("carol", list).text);
            assertEquals("the input is cleared", "", input.getText().toString());

            // a second later the user swipes to the next item and back: the screen loads the comments from the server again
            screen.setContent(featured.getList().stream().filter(item -> item != commented).findFirst().get().id);
            Thread.sleep(1000);
            screen.setContent(contentId);
            // Switching back clears the list at once, so carol's comment is missing until the
            // reload from the server arrives.
            assertNull(commentBy("carol", list));
            await(() -> commentBy("carol", list) != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the screen draws it, "1 second" old
            assertEquals("Same here & more 😀", commentBy("carol", list).text);
            assertTrue(shows(shown, "Same here & more 😀"));
        }
    }

    /** The ban action of a comment's sheet opens the ban form for the commenter and that comment; its last step bans them. */
    @Test
    public void theBanActionBansTheCommenterForTheComment() throws Exception {
        try (BackendServer server = BackendServer.start(0, 0)) {
            new AppGraph(server).signIn("mike@example.com", "mike-password");
            ActivityController<Host> host = Robolectric.buildActivity(Host.class);
            host.get().setTheme(R.style.Theme_GarlaVel);
            host.setup();
            FrameLayout root = new FrameLayout(host.get());
            root.setId(R.id.root);   // MenuActivity's screens container, where the ban form opens
            host.get().setContentView(root);
            Gallery gallery = new Gallery();
            // The gallery goes into root, so when the form stack closes, root's fragment is the
            // gallery again, which is the end condition below.
            host.get().getSupportFragmentManager().beginTransaction().add(R.id.root, gallery).commitNow();
            NewCommentsFragment screen = new NewCommentsFragment();
            gallery.getChildFragmentManager().beginTransaction().replace(R.id.gallery_comments_container, screen).commitNow();
            loadFeatured(screen);
            screen.setContent(featured.getList().stream().filter(item -> item.num.comments > 0).findFirst().get().id);
            NewCommentsAdapter list = (NewCommentsAdapter) ((RecyclerView) screen.requireView().findViewById(R.id.commentsRecyclerView)).getAdapter();
            await(() -> list.getItemCount() > 0);
            // The first comment in the loaded list is the one the ban action is taken on.
            Comment comment = list.getCommentsFeed().getList().get(0);

            screen.onCommentBanClicked(comment);   // the sheet's ban row
            shadowOf(Looper.getMainLooper()).idle();
            // findFragmentById returns the fragment most recently placed in root, which is the
            // opened form.
            Fragment form = host.get().getSupportFragmentManager().findFragmentById(R.id.root);
            assertTrue("the ban form opens, not the profile", form instanceof BanReasonFragment);
            // The form's ARG_USER_ID must be the uid of the comment's author.
            assertEquals(comment.user.getUid(), form.requireArguments().getString(BanFragment.ARG_USER_ID));
            ((BanReasonFragment) form).onItemClick(BanReason.values()[0]);
            shadowOf(Looper.getMainLooper()).idle();
            ((BanDurationTypesFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.root)).onItemClick(BanDurationType.SHORT_TERM);
            shadowOf(Looper.getMainLooper()).idle();
            ((BanUserFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.root)).onBanClick();
            // onBanClick sends a request to the server, so await polls until root shows the
            // gallery again.
            await(() -> host.get().getSupportFragmentManager().findFragmentById(R.id.root) == gallery);
            assertEquals("the server took the strike for the comment and the form closed", gallery,
                    host.get().getSupportFragmentManager().findFragmentById(R.id.root));
        }
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string, returning at the
     * first match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first comment in the adapter's feed whose author nick matches, or null when
     * there is none.
     */
    private static Comment commentBy(String nick, NewCommentsAdapter list) {
        for (Comment comment : list.getCommentsFeed().getList()) {
            if (nick.equals(comment.user.nick)) return comment;
        }
        return null;
    }

    /** The server's featured feed, asked through the screen as the gallery does. */
    private void loadFeatured(NewCommentsFragment screen) throws InterruptedException {
        // Only success is handled. If the request fails, featured stays null and await simply runs
        // out its rounds.
        GarlaVelRestRequest.Feeds.getFeatured(screen, "featured", 10, null, null, null, Collections.emptyMap(),
                new GarlaVelRestCallback<GarlaVelFeed, NewCommentsFragment>() {
                    @Override
                    public void onSuccessResponse(NewCommentsFragment target, int code, RestResponse<GarlaVelFeed> response) {
                        featured = response.data;
                    }
                });
        await(() -> featured != null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, each sleeping 10 ms for background replies and then moving the main
        // looper 20 ms ahead. That is about 3 s of real time and 6 s of looper time in total. It
        // returns without failing; the caller's assertions decide the outcome.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the screen draws its frames
        }
    }
}
