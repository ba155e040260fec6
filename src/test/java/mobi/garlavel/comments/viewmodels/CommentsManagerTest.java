/*
 * Exercises CommentsManager on its own, built fresh in setUp for each test, with no server.
 * Comments are parsed from JSON by Gson using the server's field names. After setCommentToEdit the
 * main looper is idled before anything is read, so the manager's updates arrive through it. The
 * first test moves from a reply to an edit and back again, and the second adds a picked mention in
 * front of an existing one.
 */
package mobi.garlavel.comments.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.comments.models.ProfileLink;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comment input: editing a comment brings back its text, mentions and attachment; picking a mention moves the later ones. */
@RunWith(RobolectricTestRunner.class)
public class CommentsManagerTest {
    private CommentsManager manager;

    @Before
    public void setUp() {
        manager = new CommentsManager();
    }

    @Test
    public void editingACommentFillsTheInputAndLeavingItReturnsToTheReply() {
        Comment reply = new Gson().fromJson("{\"id\":\"c0\",\"text\":\"first\"}", Comment.class);
        // The attachments hold three contents: p0 deleted, p1 published but abused, and p2
        // published; p2 is the one expected back. The mention's stop of 7 yields a link ending at
        // 8, so substring(4, 8) is "@bob".
        Comment edited = new Gson().fromJson("{\"id\":\"c1\",\"text\":\"hey @bob look\",\"attachments\":{"
                + "\"content\":[{\"id\":\"p0\",\"state\":\"deleted\"},{\"id\":\"p1\",\"state\":\"published\",\"is_abused\":true},"
                + "{\"id\":\"p2\",\"state\":\"published\"}],"
                + "\"mention_user\":[{\"id\":\"m1\",\"user_id\":\"u2\",\"nick\":\"@bob\",\"start\":4,\"stop\":7}]}}", Comment.class);
        manager.setCommentToReply(reply);

        // The edit is set on top of the reply. Clearing it with null must make the reply active
        // again.
        manager.setCommentToEdit(edited);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(edited, manager.getActiveComment());
        assertEquals("hey @bob look", manager.getText());
        assertEquals("p2", manager.getAttachmentContent().getId());
        ProfileLink mention = manager.getMentions().get(0);
        assertEquals("u2", mention.getUser().id);
        assertEquals("@bob", "hey @bob look".substring(mention.getStart(), mention.getEnd()));

        manager.setCommentToEdit(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(reply, manager.getActiveComment());
        // Leaving the edit resets the text, mentions and attachment to null, not to empty values.
        assertNull(manager.getText());
        assertNull(manager.getMentions());
        assertNull(manager.getAttachmentContent());

        // This comment has no attachments object, so its mention_user is absent too.
        manager.setCommentToEdit(new Gson().fromJson("{\"id\":\"c2\",\"text\":\"plain words\"}", Comment.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("a comment without mentions brings back its text", "plain words", manager.getText());
    }

    @Test
    public void aPickedMentionShiftsTheMentionsAfterIt() {
        // "hi @bo and @carol": "@bo" becomes "@bob " (one longer), so @carol moves by one
        List<ProfileLink> mentions = new ArrayList<>();
        // In "hi @bo and @carol", "@carol" spans 11 to 17 with the end exclusive.
        mentions.add(new ProfileLink("@carol", 11, 17, user("u3")));
        manager.setMentions(mentions);

        // 6 is where the typed "@bo " ends and 1 is the length added. @carol, which starts after
        // 6, moves from 11–17 to 12–18. The new link keeps start 3 and is listed first.
        manager.addMention(new ProfileLink("@bob", 3, 7, user("u2")), 6, 1);

        List<ProfileLink> shifted = manager.getMentions();
        assertEquals(2, shifted.size());
        assertEquals("u2", shifted.get(0).getUser().id);
        assertEquals(3, shifted.get(0).getStart());
        assertEquals("u3", shifted.get(1).getUser().id);
        assertEquals(12, shifted.get(1).getStart());
        assertEquals(18, shifted.get(1).getEnd());
    }

    /**
     * Builds a User with only its id set, which is all the mention assertions read.
     */
    private static User user(String id) {
        User user = new User();
        user.id = id;
        return user;
    }
}
