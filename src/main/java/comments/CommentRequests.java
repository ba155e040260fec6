/*
 * Wraps the comment REST calls for one piece of content. Each method forwards to a static Comments
 * request helper with a request tag, the stored content id and user id, and the current session
 * key. The fragment and callback are passed straight through. setContentId and setUserId must be
 * called before requesting. clear() drops the content id and session, after which the session key
 * sent is null.
 */
package comments;

import gh0.Session;

import mobi.garlavel.comments.NewCommentsFragment;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.CommentResponse;
import mobi.garlavel.rest.content.CommentsFeedImpl;
import mobi.garlavel.rest.content.DeleteResponsesList;
import mobi.garlavel.rest.content.RepliesFeed;
import mobi.garlavel.rest.content.SmilesCounter;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest.Comments;

public class CommentRequests {

	/**
	 * Used for page loads. The update calls ask for only 1 item.
	 */
	private final int pageSize = 50;

	private Session session;
	private String userId;
	private String contentId;

	public CommentRequests(final Session session) {
		this.session = session;
	}

    public static String commentsRequestTag(int requestNumber) {
        // Numbers let parallel list requests be told apart. For example, commentsRequestTag(2)
        // gives "COMMENTS_REQUEST_TAG2".
        return "COMMENTS_REQUEST_TAG" + requestNumber;
    }

	public static String repliesRequestTag(int requestNumber) {
		return "REPLIES_REQUEST_TAG" + requestNumber;
	}

	private String getSessionKey() {
		// Null after clear() has run, or when the object was built with a null session.
		return session == null ? null : session.getKey();
	}

	public void abuseComment(
			NewCommentsFragment fragment,
			String commentId,
			final String reason,
			final GarlaVelRestCallback<Void, NewCommentsFragment> callback) {
		Comments.abuseComment(fragment,
				"rest.abuseComment",
				contentId,
				commentId,
				getSessionKey(),
				reason,
				userId,
				callback);
	}

	public void addComment(
			NewCommentsFragment fragment,
			final String text,
			final String audioUrl,
			final String mediaId,
			final GarlaVelRestCallback<CommentResponse, NewCommentsFragment> callback) {
		Comments.addComment(fragment,
				"rest.addCommentToContent",
				contentId,
				text,
				audioUrl,
				mediaId,
				getSessionKey(),
				userId,
				callback);
	}

	public void addReplyToComment(
			NewCommentsFragment fragment,
			final Comment comment,
			final String text,
			final String audioUrl,
			final String mediaId,
			final GarlaVelRestCallback<CommentResponse, NewCommentsFragment> callback) {

		// comment must be non-null, and its id names the parent of the reply.
		Comments.addReplyToComment(fragment,
				"rest.addReplyToComment",
				contentId,
				comment.id,
				text,
				audioUrl,
				mediaId,
				getSessionKey(),
				userId,
				callback);
	}

	public void deleteComment(
			NewCommentsFragment fragment,
			Comment comment,
			final GarlaVelRestCallback<Void, NewCommentsFragment> callback) {
		// Takes the content id from the comment's cid rather than from the stored contentId.
		Comments.deleteComment(
				fragment,
				"DELETE_REQUEST_TAG",
				comment.cid,
				comment.id,
				getSessionKey(),
				userId,
				callback);
	}

	public void deleteCommentSmile(
			NewCommentsFragment fragment,
			Comment comment,
			final GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
		// Smile and unsmile calls send no session key or user id, and all four share one tag.
		Comments.deleteCommentSmile(fragment,
				"rest.smileUnsmileComment",
				contentId,
				comment.id,
				callback);
	}

	public void deleteCommentUnsmile(
			NewCommentsFragment fragment,
			Comment comment,
			final GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
		Comments.deleteCommentUnsmile(fragment,
				"rest.smileUnsmileComment",
				contentId,
				comment.id,
				callback);
	}

	public void deleteMultipleComments(
			final NewCommentsFragment fragment,
			final String commentIds,
			final String contentId,
			final GarlaVelRestCallback<DeleteResponsesList, NewCommentsFragment> callback) {

		// The contentId parameter shadows the field. The ids travel as one string, and no user id
		// is sent.
		Comments.deleteMultipleComment(fragment,
				"DELETE_REQUEST_TAG",
				contentId,
				commentIds,
				getSessionKey(),
				callback);
	}

	public void clear() {
		// userId is kept, so only the content id and session must be set again.
		contentId = null;
		session = null;
	}

	public void editComment(
			NewCommentsFragment fragment,
			Comment comment,
			String message,
			String audioUrl,
			String mediaId,
			final GarlaVelRestCallback<CommentResponse, NewCommentsFragment> callback) {

		Comments.editComment(fragment,
				"rest.editComment",
				contentId,
				comment.id,
				message,
				audioUrl,
				mediaId,
				getSessionKey(),
				userId,
				callback);
	}

	public void loadComments(
			final NewCommentsFragment fragment,
			final String requestTag,
			final String from,
			final String since,
			final GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> callback) {
		// from and since are passed through unchanged, and the comment-id argument is null here.
		Comments.getComments(fragment,
				requestTag,
				contentId,
				pageSize,
				getSessionKey(),
				null,
				from,
				since,
				userId,
				callback);
	}

	public void loadCommentsShow(
			NewCommentsFragment fragment,
			final String commentId,
			final GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> callback) {
		// Sends a comment id with no from or since, under a fixed tag.
		Comments.getComments(fragment,
				"COMMENTS_SHOW_REQUEST_TAG",
				contentId,
				pageSize,
				getSessionKey(),
				commentId,
				null,
				null,
				userId,
				callback);
	}

	public void updateComments(
			NewCommentsFragment fragment,
			final GarlaVelRestCallback<CommentsFeedImpl, NewCommentsFragment> callback) {
		// Asks for a single item.
		Comments.getComments(fragment,
				"COMMENTS_UPDATE_TAG",
				contentId,
				1,
				getSessionKey(),
				null,
				null,
				null,
				userId,
				callback);
	}

	public void loadReplies(
			NewCommentsFragment fragment,
			final String requestTag,
			final Comment comment,
			final String from,
			final String since,
			final GarlaVelRestCallback<RepliesFeed, NewCommentsFragment> callback) {

		// Replies are keyed by the parent comment's cid and id, not by the stored contentId.
		Comments.getReplies(fragment,
				requestTag,
				comment.cid,
				comment.id,
				pageSize,
				getSessionKey(),
				null,
				from,
				since,
				userId,
				callback);
	}

	public void updateReplies(
			NewCommentsFragment fragment,
			final Comment comment,
			final GarlaVelRestCallback<RepliesFeed, NewCommentsFragment> callback) {

		Comments.getReplies(fragment,
				"REPLIES_UPDATE_TAG",
				comment.cid,
				comment.id,
				1,
				getSessionKey(),
				null,
				null,
				null,
				userId,
				callback);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void smileComment(
			NewCommentsFragment fragment,
			Comment comment,
			final GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
		Comments.smileComment(fragment,
				"rest.smileUnsmileComment",
				contentId,
				comment.id,
				callback);
	}

	public void unsmileComment(
			NewCommentsFragment fragment,
			Comment comment,
			final GarlaVelRestCallback<SmilesCounter, NewCommentsFragment> callback) {
		Comments.unsmileComment(fragment,
				"rest.smileUnsmileComment",
				contentId,
				comment.id,
				callback);
	}
}
