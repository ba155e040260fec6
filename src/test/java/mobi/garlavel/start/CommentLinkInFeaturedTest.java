package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gnext.x.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.splash.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * With the deeplink-in-featured experiment (B), a comment link opens the featured feed, and the comments panel opens
 * over its first page with the linked post's comments, loaded from the stand-in.
 */
@Config(application = CommentLinkInFeaturedTest.App.class)
public class CommentLinkInFeaturedTest extends StartedApp {

    /** The returning user's app, with the experiment. */
    public static class App extends StartTest.StartApplication {
        @Override
        public void onCreate() {
            // The experiment is stored before super.onCreate, so the app's own startup already
            // sees it.
            StartTest.receivedExperiments(this, "B", "2021_07_15_deeplink_in_featured_2");
            super.onCreate();
        }
    }

    @Test
    public void aCommentLinkOpensTheFeaturedFeedWithItsComments() throws Exception {
        // With experiment B the comment link is expected to land in the featured feed's gallery.
        linkOpensItsComments(FeaturedFragment.class);
    }

    /** A link to a comment of the first featured post with comments opens this gallery with its comments panel open on the comment. */
    static void linkOpensItsComments(Class<? extends Fragment> gallery) throws Exception {
        JsonObject post = null;
        // Keeps the first item whose num.comments is above 0; the post == null check stops later
        // matches from replacing it.
        for (JsonElement item : get("feeds/featured").getAsJsonObject("content").getAsJsonArray("items")) {
            if (post == null && item.getAsJsonObject().getAsJsonObject("num").get("comments").getAsInt() > 0) post = item.getAsJsonObject();
        }
        String cid = post.get("id").getAsString();
        // The post's first comment; its id goes into the link and its text is what the panel must
        // show.
        JsonObject comment = get("content/" + cid + "/comments").getAsJsonObject("comments").getAsJsonArray("items").get(0).getAsJsonObject();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garlavel://comment?cid=" + cid + "&id=" + comment.get("id").getAsString()));
        Activity start = Robolectric.buildActivity(StartActivity.class, link).setup().get();
        // StartActivity hands the link on by starting the splash, and the splash is built from
        // that started intent.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, nextStarted(splash)).setup().get();
        SlidingUpPanelLayout panel = null;
        View comments = null;
        // The loop runs until all three hold together: the container is found, the panel is
        // EXPANDED and the comment's text is shown, or until 100 passes.
        for (int i = 0; i < 100 && !(comments != null && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                && shownText(comments, comment.get("text").getAsString()) != null); i++) {
            StartTest.idle();
            Fragment shown = menu.getSupportFragmentManager().getFragments().stream().filter(gallery::isInstance).findFirst().orElse(null);
            // The panel is read only from a resumed fragment; otherwise it and comments are reset
            // to null for this pass.
            panel = shown != null && shown.isResumed() ? shown.requireView().findViewById(R.id.gallery_sliding_layout) : null;
            comments = panel != null ? panel.findViewById(R.id.gallery_comments_container) : null;
            if (panel != null) panel.computeScroll();   // the frames a device draws while the panel settles
        }
        // A missing gallery is reported on its own before the panel's state is checked.
        assertTrue("the gallery shows", panel != null);
        assertEquals("the comments panel is open", SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        assertTrue("with the linked comment", shownText(comments, comment.get("text").getAsString()) != null);
    }

    /**
     * Sends a GET to the server's base URL plus path with a bearer token from signing in as carol,
     * and returns the reply's "data" object; it signs in again on each call.
     */
    static JsonObject get(String path) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(StartTest.server.baseUrl() + path).openConnection();
        get.setRequestProperty("Authorization", "Bearer " + StartTest.signIn("carol@example.com", "carol-password"));
        // try-with-resources closes the reader, and with it the response stream, once parsed.
        try (InputStreamReader answer = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(answer).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
