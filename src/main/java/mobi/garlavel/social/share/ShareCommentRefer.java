/*
 * Parcelable record describing a shared comment: the base share reference fields plus the
 * comment's id, reply flag, date, parent id and state. The constructor taking a Comment fills it
 * and tags the share type as a comment share. The parcel constructor and writeToParcel read and
 * write the same fields in the same order, after the base class's own fields.
 */
package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;

public class ShareCommentRefer extends ShareRefer {
    public static final Parcelable.Creator<ShareCommentRefer> CREATOR = new Parcelable.Creator<ShareCommentRefer>() {
        @Override
        public ShareCommentRefer createFromParcel(Parcel source) {
            return new ShareCommentRefer(source);
        }

        @Override
        public ShareCommentRefer[] newArray(int size) {
            return new ShareCommentRefer[size];
        }
    };

    public String commentId;
    public boolean isReply;
    public String commentDate;
    public String parentCommentId;
    public String commentState;

    /**
     * Leaves every field at its default, for callers that fill fields themselves.
     */
    public ShareCommentRefer() {
        // no-op
    }

    public ShareCommentRefer(@NonNull Comment comment, @NonNull GarlaVel garlaVel, @Nullable String contentInfoSource) {
        shareType = "SHARE_ELEMENT_COMMENT";
        contentId = comment.cid;
        commentId = comment.id;
        isReply = comment.is_reply;
        // The numeric date is stored as its decimal string, so 12345 becomes "12345".
        commentDate = Long.toString(comment.date);
        parentCommentId = comment.parent_comm_id;
        commentState = comment.getState();
        contentFeedSource = garlaVel.getFeedSource(contentInfoSource);
    }

    protected ShareCommentRefer(Parcel in) {
        super(in);
        commentId = in.readString();
        // The boolean travels as one byte: writeToParcel sends 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        isReply = in.readByte() != 0;
        commentDate = in.readString();
        parentCommentId = in.readString();
        commentState = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(commentId);
        dest.writeByte(isReply ? (byte) 1 : 0);
        dest.writeString(commentDate);
        dest.writeString(parentCommentId);
        dest.writeString(commentState);
    }
}
