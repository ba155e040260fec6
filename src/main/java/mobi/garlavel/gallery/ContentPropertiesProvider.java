package mobi.garlavel.gallery;

/**
 * What decides how a post's thumbnail may be shown: whether the post is approved, the user's own,
 * a web app, or from a blocked user (whose thumbnails are blurred).
 */
public interface ContentPropertiesProvider {

    boolean isContentApproved();

    boolean isOwnContent();

    boolean isWebAppContent();

    boolean isContentFromBlockedUser();
}
