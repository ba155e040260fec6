/*
 * Looks up the thirteen views of a banned-comment row in the given root and stores each one on a
 * BannedCommentViewHolder. No click listeners are attached, so unbind only has to null the same
 * thirteen fields. Every lookup is required, so a row layout that lacks any id, or holds a view of
 * a type other than the one requested, throws IllegalStateException during construction. The
 * constructor must run on the UI thread, and unbind may run only once.
 */
package mobi.garlavel.comments.holders;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public final class BannedCommentViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private BannedCommentViewHolder target;

    @UiThread
    public BannedCommentViewHolder_ViewBinding(BannedCommentViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType both finds the view and checks its type, naming the field in its
        // exception message.
        target.commentAvatarImageView = Utils.findRequiredViewAsType(source, R.id.commentAvatar, "field 'commentAvatarImageView'", ImageView.class);
        target.commentTextView = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentTextView'", TextView.class);
        // The stub itself is stored; nothing here inflates it.
        target.contentLayoutStub = Utils.findRequiredViewAsType(source, R.id.content_layout_stub, "field 'contentLayoutStub'", ViewStub.class);
        target.thumbImageView = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumbImageView'", ImageView.class);
        // Fields typed as plain View use findRequiredView, which checks only that the view is
        // present.
        target.repubIconView = Utils.findRequiredView(source, R.id.repubIcon, "field 'repubIconView'");
        target.hotCommentIconView = Utils.findRequiredView(source, R.id.topCommentIcon, "field 'hotCommentIconView'");
        target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.commentNickTextView, "field 'nicknameTextView'", TextView.class);
        // This id comes from the com.gnext.x R class rather than the app's own R, yet it is still
        // looked up inside the same row.
        target.confirmedUserIconView = Utils.findRequiredView(source, com.gnext.x.R.id.verifiedUser, "field 'confirmedUserIconView'");
        target.commentTimeTextView = Utils.findRequiredViewAsType(source, R.id.commentDateTextView, "field 'commentTimeTextView'", TextView.class);
        target.commentEditedIconView = Utils.findRequiredView(source, R.id.commentEdited, "field 'commentEditedIconView'");
        target.banText = Utils.findRequiredViewAsType(source, R.id.ban_text, "field 'banText'", TextView.class);
        target.banReasonText = Utils.findRequiredViewAsType(source, R.id.ban_reason_text, "field 'banReasonText'", TextView.class);
        target.commentContainer = Utils.findRequiredView(source, R.id.ban_comment_container, "field 'commentContainer'");
    }

    @Override
    public void unbind() {
        BannedCommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any repeated call into an exception before any field is
        // touched.
        this.target = null;

        target.commentAvatarImageView = null;
        target.commentTextView = null;
        target.contentLayoutStub = null;
        target.thumbImageView = null;
        target.repubIconView = null;
        target.hotCommentIconView = null;
        target.nicknameTextView = null;
        target.confirmedUserIconView = null;
        target.commentTimeTextView = null;
        target.commentEditedIconView = null;
        target.banText = null;
        target.banReasonText = null;
        target.commentContainer = null;
    }
}
