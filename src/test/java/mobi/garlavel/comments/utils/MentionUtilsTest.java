package mobi.garlavel.comments.utils;

import static org.junit.Assert.assertEquals;

import java.util.List;

import mobi.garlavel.comments.models.Mention;
import mobi.garlavel.comments.models.ProfileLink;

import org.junit.Test;

/** A comment's mentions become links to the mentioned users' profiles; mentions that don't fit the text are dropped. */
public class MentionUtilsTest {
    private static final String TEXT = "nice one @annabel and @bo";

    @Test
    public void aMentionThatMatchesTheTextBecomesAProfileLink() {
        List<ProfileLink> links = MentionUtils.convertTo(TEXT, List.of(new Mention("m1", "u7", "@annabel", 9, 16)));

        assertEquals(1, links.size());
        ProfileLink link = links.get(0);
        assertEquals("@annabel", TEXT.substring(link.getStart(), link.getEnd()));
        assertEquals("u7", link.getUser().id);
    }

    @Test
    public void mentionsWithAWrongNickRangeOrIndexesAreDropped() {
        List<ProfileLink> links = MentionUtils.convertTo(TEXT, List.of(
                new Mention("m1", "u7", "@annabel", 9, 15),   // stop index one short: text and nick differ
                new Mention("m2", "u8", "@bo", 22, 24),        // range 2: shorter than a nickname can be
                new Mention("m3", "u9", "@annabel", 20, 27))); // runs past the end of the text
        assertEquals(0, links.size());
    }
}
