/*
 * Holds the context of a comment screen: content id, feed source, page size and an optional
 * tracking provider. Each comment action becomes a call on GarlaVelRestRequest.Comments with that
 * context and a fixed request tag. Call setContentId before making requests, because every
 * content-scoped call passes the stored id as it is. After destroy the content id is null and no
 * tracking value is sent. Listing calls come in two kinds: paged loads of many items and refresh
 * loads that fetch a single item.
 */
package mobi.garlavel.comments;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.CommentResponse;
import mobi.garlavel.rest.content.CommentsFeedImpl;
import mobi.garlavel.rest.content.DeleteResponsesList;
import mobi.garlavel.rest.content.RepliesFeed;
import mobi.garlavel.rest.content.SmilesCounter;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

public class CommentsRestHelper {

    /**
     * Default page size for comment lists, and the fixed page size for reply pages.
     */
    public static final int OPTIMAL_COMMENTS_NUMBER = 50;

    /**
     * Tags that identify each kind of request to GarlaVelRestRequest; smile, unsmile and their
     * removals all share one tag.
     */
    public static final String REST_ABUSE_COMMENT = "rest.abuseComment";
    public static final String REST_ADD_COMMENT_TO_CONTENT = "rest.addCommentToContent";
    public static final String REST_ADD_REPLY_TO_COMMENT = "rest.addReplyToComment";
    public static final String REST_EDIT_COMMENT = "rest.editComment";
    public static final String REST_SMILE_UNSMILE_COMMENT = "rest.smileUnsmileComment";

    public static final String REPLIES_REQUEST_TAG = "REPLIES_REQUEST_TAG";
    public static final String REPLIES_UPDATE_TAG = "REPLIES_UPDATE_TAG";
    public static final String REPLIES_SHOW_REQUEST_TAG = "REPLIES_SHOW_REQUEST_TAG";

    public static final String COMMENTS_REQUEST_TAG = "COMMENTS_REQUEST_TAG";
    public static final String COMMENTS_UPDATE_TAG = "COMMENTS_UPDATE_TAG";
    public static final String COMMENTS_SHOW_REQUEST_TAG = "COMMENTS_SHOW_REQUEST_TAG";

    public static final String DELETE_REQUEST_TAG = "DELETE_REQUEST_TAG";
    public static final String MULTIPLE_DELETE_REQUEST_TAG = "MULTIPLE_DELETE_REQUEST_TAG";

    private String contentId;
    /**
     * Starts at 50. Only the comment listing calls use it; reply pages keep the constant.
     */
    private int optimalCommentsCount = OPTIMAL_COMMENTS_NUMBER;
    @Nullable
    private String contentFeedSource;
    @Nullable
    private TrackingValueProvider trackingValueProvider;


    public CommentsRestHelper(@Nullable TrackingValueProvider trackingValueProvider) {
        this.trackingValueProvider = trackingValueProvider;
    }

    @Nullable
    private String getTrackingFromParam() {
        // With no provider, or after destroy, the tracking parameter is sent as null.
        return trackingValueProvider == null ? null : trackingValueProvider.getFromParam();
    }

    public static String getCommentsRequestTag(int id) {
        // Appends the id directly, so 7 gives "COMMENTS_REQUEST_TAG7" and requests for different
        // lists get different tags.
        return COMMENTS_REQUEST_TAG + id;
    }

    public static String getRepliesRequestTag(int id) {
        return REPLIES_REQUEST_TAG + id;
    }

    public void abuseComment(NewCommentsFragment fragment, String commentId, String reason, GarlaVelRestCallback<Void, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.abuseComment(fragment, REST_ABUSE_COMMENT, contentId, commentId, getTrackingFromParam(), reason, contentFeedSource, callback);
    }

    public void addComment(NewCommentsFragment fragment, @Nullable String text, @Nullable String imageId, @Nullable String videoId, @Nullable String mentions, GarlaVelRestCallback<CommentResponse, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.addComment(fragment, REST_ADD_COMMENT_TO_CONTENT, contentId, text, imageId, videoId, mentions, getTrackingFromParam(), contentFeedSource, callback);
    }

    public void addReplyToComment(NewCommentsFragment fragment, Comment comment, @Nullable String text, @Nullable String imageId, @Nullable String videoId, @Nullable String mentions, GarlaVelRestCallback<CommentResponse, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.addReplyToComment(fragment, REST_ADD_REPLY_TO_COMMENT, contentId, comment.id, text, imageId, videoId, mentions, getTrackingFromParam(), contentFeedSource, callback);
    }

    public void deleteComment(NewCommentsFragment fragment, Comment comment, GarlaVelRestCallback<Void, NewCommentsFragment> callback) {
        // Uses the comment's own cid instead of the stored content id, so it does not depend on
        // setContentId.
        GarlaVelRestRequest.Comments.deleteComment(fragment, DELETE_REQUEST_TAG, comment.cid, comment.id, getTrackingFromParam(), contentFeedSource, callback);
    }

    public void deleteCommentSmile(NewCommentsFragment fragment, Comment comment, GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
        // Smile calls send neither a tracking value nor the feed source.
        GarlaVelRestRequest.Comments.deleteCommentSmile(fragment, REST_SMILE_UNSMILE_COMMENT, contentId, comment.id, callback);
    }

    public void deleteCommentUnsmile(NewCommentsFragment fragment, Comment comment, GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.deleteCommentUnsmile(fragment, REST_SMILE_UNSMILE_COMMENT, contentId, comment.id, callback);
    }

    public void deleteMultipleComments(NewCommentsFragment fragment, String cids, String ids, GarlaVelRestCallback<DeleteResponsesList, NewCommentsFragment> callback) {
        // Shares DELETE_REQUEST_TAG with single deletes and sends no feed source.
        GarlaVelRestRequest.Comments.deleteMultipleComment(fragment, DELETE_REQUEST_TAG, ids, cids, getTrackingFromParam(), callback);
    }

    public void destroy() {
        // Clears the content id and the tracking provider; the feed source and page size stay as
        // they were set.
        contentId = null;
        trackingValueProvider = null;
    }

    public void editComment(NewCommentsFragment fragment, Comment comment, @Nullable String text, @Nullable String imageId, @Nullable String videoId, GarlaVelRestCallback<CommentResponse, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.editComment(fragment, REST_EDIT_COMMENT, contentId, comment.id, text, imageId, videoId, getTrackingFromParam(), contentFeedSource, callback);
    }

    public void getComments(NewCommentsFragment fragment, String untilCursor, GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> callback) {
        // Pages backwards: loads up to optimalCommentsCount comments before untilCursor, under the
        // show tag.
        GarlaVelRestRequest.Comments.getComments(fragment, COMMENTS_SHOW_REQUEST_TAG, contentId, optimalCommentsCount, getTrackingFromParam(), untilCursor, null, null, contentFeedSource, callback);
    }

    public void getReplies(NewCommentsFragment fragment, String repliesTag, Comment parentComment, String sinceCursor, String untilCursor, GarlaVelRestCallback<RepliesFeed, NewCommentsFragment> callback) {
        // Reply pages are scoped by the parent's cid and id, use the caller's tag, and always
        // request 50 whatever setNewOptimalCommentsCount was given.
        GarlaVelRestRequest.Comments.getReplies(fragment, repliesTag, parentComment.cid, parentComment.id, OPTIMAL_COMMENTS_NUMBER, getTrackingFromParam(), null, sinceCursor, untilCursor, contentFeedSource, callback);
    }


    public void setContentFeedSource(@Nullable String contentFeedSource) {
        this.contentFeedSource = contentFeedSource;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setNewOptimalCommentsCount(int newOptimalCommentsCount) {
        this.optimalCommentsCount = newOptimalCommentsCount;
    }

    public void smileComment(NewCommentsFragment fragment, Comment comment, GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.smileComment(fragment, REST_SMILE_UNSMILE_COMMENT, contentId, comment.id, callback);
    }

    public void unsmileComment(NewCommentsFragment fragment, Comment comment, GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
        GarlaVelRestRequest.Comments.unsmileComment(fragment, REST_SMILE_UNSMILE_COMMENT, contentId, comment.id, callback);
    }

    public void getComments(NewCommentsFragment fragment, String requestTag, String sinceCursor, String untilCursor, GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> callback) {
        // The caller picks the tag and can bound the page on both sides with sinceCursor and
        // untilCursor.
        GarlaVelRestRequest.Comments.getComments(fragment, requestTag, contentId, optimalCommentsCount, getTrackingFromParam(), null, sinceCursor, untilCursor, contentFeedSource, callback);
    }

    public void getReplies(NewCommentsFragment fragment, Comment parentComment, GarlaVelRestCallback<RepliesFeed, NewCommentsFragment> callback) {
        // Fetches a single reply with no cursors, under the update tag.
        GarlaVelRestRequest.Comments.getReplies(fragment, REPLIES_UPDATE_TAG, parentComment.cid, parentComment.id, 1, getTrackingFromParam(), null, null, null, contentFeedSource, callback);
    }

    public void getComments(NewCommentsFragment fragment, GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> callback) {
        // Fetches a single comment with no cursors, under the update tag.
        GarlaVelRestRequest.Comments.getComments(fragment, COMMENTS_UPDATE_TAG, contentId, 1, getTrackingFromParam(), null, null, null, contentFeedSource, callback);
    }
}
