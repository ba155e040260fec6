package mobi.garlavel.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import java.util.Collections;

import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.CommentResponse;
import mobi.garlavel.rest.content.CommentsFeedImpl;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending a comment as the comments screen does (its CommentsRestHelper, for the content it shows): the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class CommentsRestHelperTest {

    @Test
    public void aSentCommentIsInTheContentsComments() throws Exception {
        try (BackendServer server = BackendServer.start(0, 0)) {
            new AppGraph(server).signIn("carol@example.com", "carol-password");
            NewCommentsFragment screen = new NewCommentsFragment();   // the target the screen's requests report to
            Answer<GarlaVelFeed> featured = new Answer<>();
            GarlaVelRestRequest.Feeds.getFeatured(screen, "featured", 10, null, null, null, Collections.emptyMap(), featured);
            String contentId = featured.await().getList().get(0).id;

            CommentsRestHelper helper = new CommentsRestHelper(null);   // as NewCommentsFragment makes it
            helper.setContentId(contentId);
            Answer<CommentResponse> sent = new Answer<>();
            helper.addComment(screen, "Same here & more 😀", null, null, sent);
            Comment answered = sent.await().comment;
            assertEquals("Same here & more 😀", answered.text);

            Answer<CommentsFeedImpl> page = new Answer<>();
            helper.getComments(screen, CommentsRestHelper.getCommentsRequestTag(1), null, null, page);
            Comment kept = null;
            for (Comment comment : page.await().getList()) {
                if (comment.id.equals(answered.id)) kept = comment;
            }
            assertNotNull("the comment is on the server", kept);
            assertEquals("Same here & more 😀", kept.text);
            assertEquals("carol", kept.user.nick);
            assertEquals(contentId, kept.cid);
        }
    }

    /** The answer of one request, as the screen's callbacks get it on the main thread. */
    private static final class Answer<V> extends GarlaVelRestCallback<V, NewCommentsFragment> {
        private V data;
        private String error;

        @Override
        public void onSuccessResponse(NewCommentsFragment target, int code, RestResponse<V> response) {
            super.onSuccessResponse(target, code, response);
            data = response.data;
        }

        @Override
        public void onErrorResponse(NewCommentsFragment target, int code, FunCorpRestError restError) {
            super.onErrorResponse(target, code, restError);
            error = code + " " + (restError == null ? null : restError.error);
        }

        V await() throws InterruptedException {
            for (int i = 0; i < 1000 && data == null && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(null, error);
            assertNotNull("no answer", data);
            return data;
        }
    }
}
