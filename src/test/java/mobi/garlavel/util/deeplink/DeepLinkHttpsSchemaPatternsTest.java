/*
 * Checks DeepLinkHttpsSchemaPatterns' patterns through DeepLinkMatcher with two base urls: a post
 * link yields its id in group 6 and a user link its nick in group 2, while other hosts, unescaped
 * lookalikes and extra path segments yield nothing.
 */
package mobi.garlavel.util.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** A shared link opens what it names: the post's id, the user's nick; links of other sites and other paths don't match. */
public class DeepLinkHttpsSchemaPatternsTest {
    // the site's base urls as the app's config gives them (regular expressions)
    private final DeepLinkHttpsSchemaPatterns patterns = new DeepLinkHttpsSchemaPatterns(List.of("memesite\\.example", "br\\.memesite\\.example"));
    /**
     * The matcher is a shared instance; the patterns come from the fields above.
     */
    private final DeepLinkMatcher matcher = DeepLinkMatcher.INSTANCE;

    @Test
    public void aSharedLinkGivesThePostOrTheUser() {
        // The id is the slug's last part; the query string is not in group 6.
        assertEquals("abc123", matcher.getMatchingGroup("https://memesite.example/picture/funny-cat-abc123?utm=share",
                patterns.getPatternsMemeNewFormat(), 6));
        // No scheme, the second base url and a trailing slash still match.
        assertEquals("x9", matcher.getMatchingGroup("br.memesite.example/video/x9/", patterns.getPatternsMemeNewFormat(), 6));
        assertEquals("bob", matcher.getMatchingGroup("http://memesite.example/user/bob", patterns.getPatternsUser(), 2));
        // A bare site url with only a query matches the empty pattern.
        assertTrue(matcher.isMatchedToRegexp("https://memesite.example/?ref=mail", patterns.getPatternsEmptyGarlaVel()));
    }

    @Test
    public void otherSitesAndPathsAreNotTaken() {
        // The dot in the base url is escaped, so any other character there fails.
        assertNull(matcher.getMatchingGroup("https://memesiteXexample/user/bob", patterns.getPatternsUser(), 2));
        // The site's name as a path segment of another host does not match.
        assertNull(matcher.getMatchingGroup("https://evil.example/memesite.example/user/bob", patterns.getPatternsUser(), 2));
        // An extra segment after the nick fails the user pattern.
        assertFalse(matcher.isMatchedToRegexp("https://memesite.example/user/bob/followers", patterns.getPatternsUser()));
        assertFalse(matcher.isMatchedToRegexp("https://memesite.example/picture/an-id-far-too-long-1234567890",
                patterns.getPatternsMemeNewFormat()));
    }
}
