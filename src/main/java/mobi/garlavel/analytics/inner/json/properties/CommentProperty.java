/*
 * Carries a comment's id, reply flag, creation time, reply target and state for an analytics
 * payload, all set once by the constructor.
 */
package mobi.garlavel.analytics.inner.json.properties;

import androidx.annotation.NonNull;

import serialization.JsonFieldName;

public class CommentProperty {
    @JsonFieldName("id")
    private String mId;
    @JsonFieldName("is_reply")
    private boolean mIsReply;
    @JsonFieldName("created_at")
    private String mCreatedAt;
    @JsonFieldName("reply_to")
    private String mReplyTo;
    @JsonFieldName("state")
    private String mState;

    public CommentProperty(@NonNull String commentId, @NonNull boolean isReply, @NonNull String createdAt, String replyTo, String state) {
        mId = commentId;
        mIsReply = isReply;
        mCreatedAt = createdAt;
        // replyTo and state carry no @NonNull, so callers may pass null for either.
        mReplyTo = replyTo;
        mState = state;
    }
}
