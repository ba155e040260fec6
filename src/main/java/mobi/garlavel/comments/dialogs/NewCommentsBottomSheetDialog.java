/*
 * Bottom sheet of actions on one comment. Parameters arrive through init or setParameters: if the
 * view already exists they are applied at once, otherwise onViewCreated applies them after
 * ButterKnife binds the views. bindParameters decides which action rows show and how the delete
 * row reads. Every tap goes through performAction, which closes the sheet and then calls the
 * parent's ActionListener. On dismissal both the OnDismissListener and the Listener are told when
 * they are set.
 */
package mobi.garlavel.comments.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.milavia.bricks.extras.utils.ViewUtils;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.comments.CommentEditCriterion;
import mobi.garlavel.rest.content.Comment;

/**
 * The actions on one comment: reply, edit, delete, select for mass deletion, report, open the
 * author's profile, ban the author. Which rows show depends on the parameters; a tap closes the
 * sheet and goes to the parent fragment when it is an {@link ActionListener}.
 */
public class NewCommentsBottomSheetDialog extends BottomSheetDialogFragment {

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Same shape as OnDismissListener; both are called on dismissal, this one second.
     */
    public interface Listener {
        void onDismiss();
    }

    /**
     * Every method receives the comment the sheet was opened for.
     */
    public interface ActionListener {
        void onCommentReplyClicked(Comment comment);

        void onCommentEditClicked(Comment comment);

        /**
         * isOwnComment tells the parent whether the user is deleting their own comment or the
         * content author is removing someone else's.
         */
        void onCommentDeleteClicked(Comment comment, boolean isOwnComment);

        void onCommentSelectClicked(Comment comment);

        void onCommentReportClicked(Comment comment);

        void onCommentProfileClicked(Comment comment);

        void onCommentBanClicked(Comment comment);
    }

    /**
     * When this stays null, bindParameters treats editing as enabled for the user's own comments.
     */
    @Inject
    CommentEditCriterion commentEditCriterion;

    LinearLayout mDeleteLayout;
    LinearLayout mReplyLayout;
    LinearLayout mReportLayout;
    LinearLayout mProfileLayout;
    LinearLayout mSelectionLayout;
    LinearLayout mEditLayout;
    LinearLayout mBanLayout;
    /**
     * Label of the delete row; it switches between the delete and the remove wording.
     */
    TextView mDeletionTextView;

    @Nullable
    private CommentsBottomSheetDialogParameters parameters;
    @Nullable
    private OnDismissListener onDismissListener;
    @Nullable
    private Listener listener;
    @Nullable
    private Unbinder unbinder;

    public void setOnDismissListener(@Nullable OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Same as setParameters.
     */
    public void init(CommentsBottomSheetDialogParameters parameters) {
        setParameters(parameters);
    }

    /**
     * Can be called before or after the view exists. With no view the parameters are only stored,
     * and onViewCreated binds them later.
     */
    public void setParameters(CommentsBottomSheetDialogParameters parameters) {
        this.parameters = parameters;
        if (getView() != null) {
            bindParameters();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comments_bottom_sheet_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A sheet restored without parameters has nothing to act on.
        if (parameters == null) {
            dismissAllowingStateLoss();
            return;
        }
        bindParameters();
    }

    /**
     * Example: someone else's comment that has a user, seen by the content author: edit is hidden;
     * delete, report, profile and ban show; the delete row reads "remove"; reply and select follow
     * canReply and canSelect, which default to true and false.
     */
    private void bindParameters() {
        CommentsBottomSheetDialogParameters params = parameters;
        if (params == null) {
            return;
        }
        boolean isOwn = params.isOwnComment();
        // Edit needs an own comment and, when the criterion is present, editing to be enabled.
        boolean canEdit = isOwn && (commentEditCriterion == null || commentEditCriterion.isCommentEditingEnabled());
        ViewUtils.setViewVisibility(mReplyLayout, params.getCanReply());
        ViewUtils.setViewVisibility(mEditLayout, canEdit);
        ViewUtils.setViewVisibility(mDeleteLayout, isOwn || params.isContentAuthor());
        ViewUtils.setViewVisibility(mSelectionLayout, params.getCanSelect());
        ViewUtils.setViewVisibility(mReportLayout, !isOwn);
        // Profile also needs an author: a comment whose user is null hides it.
        ViewUtils.setViewVisibility(mProfileLayout, !isOwn && params.getComment().user != null);
        ViewUtils.setViewVisibility(mBanLayout, !isOwn && params.isContentAuthor());
        // The user's own comment gets the delete wording; a content author acting on someone
        // else's comment gets the remove wording.
        mDeletionTextView.setText(isOwn ? R.string.comments_action_delete : R.string.comments_action_remove);
    }

    /**
     * Looked up on each tap, so a recreated parent fragment is found again; a parent that does not
     * implement ActionListener gets no call.
     */
    @Nullable
    private ActionListener getActionListener() {
        Fragment parent = getParentFragment();
        return parent instanceof ActionListener ? (ActionListener) parent : null;
    }

    /**
     * Closes the sheet first, then passes the action on with the comment it was opened for.
     */
    private void performAction(ActionCall call) {
        // The parameters and the listener are read before dismissing. If either is missing, the
        // tap only closes the sheet.
        CommentsBottomSheetDialogParameters params = parameters;
        ActionListener actionListener = getActionListener();
        dismissAllowingStateLoss();
        if (params != null && actionListener != null) {
            call.call(actionListener, params);
        }
    }

    /**
     * Lets each tap handler name its own callback while performAction keeps the order of dismiss
     * first, then call.
     */
    private interface ActionCall {
        void call(ActionListener listener, CommentsBottomSheetDialogParameters params);
    }

    void deleteClicked() {
        // The own-comment flag goes along so the parent can tell deleting its own comment from
        // removing someone else's.
        performAction((l, p) -> l.onCommentDeleteClicked(p.getComment(), p.isOwnComment()));
    }

    void replyClicked() {
        performAction((l, p) -> l.onCommentReplyClicked(p.getComment()));
    }

    void reportClicked() {
        performAction((l, p) -> l.onCommentReportClicked(p.getComment()));
    }

    void profileClicked() {
        performAction((l, p) -> l.onCommentProfileClicked(p.getComment()));
    }

    void selectClicked() {
        performAction((l, p) -> l.onCommentSelectClicked(p.getComment()));
    }

    void editClicked() {
        performAction((l, p) -> l.onCommentEditClicked(p.getComment()));
    }

    void banClicked() {
        performAction((l, p) -> l.onCommentBanClicked(p.getComment()));
    }

    /**
     * Runs for every close, tap or otherwise. The two listeners are called one after the other,
     * each only when set.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The views are unbound before super. The field is set to null so unbind never runs twice,
        // which the binding rejects.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
