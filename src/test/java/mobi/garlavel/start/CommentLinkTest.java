package mobi.garlavel.start;

import mobi.garlavel.gallery.MonoGalleryFragment;

import org.junit.Test;

/** Without the deeplink-in-featured experiment, a comment link shows its post alone (MonoGalleryFragment) with its comments open. */
public class CommentLinkTest extends StartedApp {

    @Test
    public void aCommentLinkOpensThePostWithItsComments() throws Exception {
        CommentLinkInFeaturedTest.linkOpensItsComments(MonoGalleryFragment.class);
    }
}
