/*
 * Asks the user to confirm deleting either one comment or a bulk set, and sends the answer to the
 * parent fragment. In bulk mode, yes calls the parent's onRefresh. In single mode, yes calls the
 * parent's onCommentSelected with the held comment. The mode and comment are set by clearComment
 * or setComment before the dialog is shown. They are saved in onSaveInstanceState and read back in
 * both onCreateDialog and onCreateView.
 */
package mobi.garlavel.comments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gnext.x.R;

import comments.CommentSelectionListener;

import mobi.garlavel.rest.content.Comment;

public class DeleteCommentDialogFragment extends DialogFragment {
    private static final String ARG_OWN_COMMENT = "own.comment";
    private static final String ARG_COMMENT = "comment";
    private static final String ARG_BULK_DELETE = "bulk.delete";
    protected boolean ownComment;
    protected Comment comment;
    protected boolean bulkDelete;

    /**
     * The fragment must be shown as a child of a fragment that implements
     * CommentSelectionListener, or this cast fails when a button is pressed.
     */
    private CommentSelectionListener getParentListener() {
        return (CommentSelectionListener) getParentFragment();
    }

    /**
     * The button arguments are not used; a confirmed bulk delete only asks the parent to refresh.
     */
    private void onBulkDeleteConfirmed(DialogInterface dialogInterface, int i) {
        getParentListener().onRefresh();
    }

    private void onCommentDeleteConfirmed(DialogInterface dialogInterface, int i) {
        getParentListener().onCommentSelected(comment);
    }

    /**
     * Switches to bulk mode; the comment is dropped, so nothing comment-specific is passed on.
     */
    public void clearComment() {
        comment = null;
        ownComment = false;
        bulkDelete = true;
    }

    /**
     * Switches to single mode; ownComment picks the delete wording over the remove wording.
     */
    public void setComment(Comment comment, boolean ownComment) {
        this.comment = comment;
        this.ownComment = ownComment;
        bulkDelete = false;
    }

    /**
     * On first creation the bundle is null, and the values from setComment or clearComment stay.
     * On recreation the saved values replace them.
     */
    protected void restoreState(@Nullable Bundle bundle) {
        if (bundle != null) {
            comment = bundle.getParcelable(ARG_COMMENT);
            ownComment = bundle.getBoolean(ARG_OWN_COMMENT);
            bulkDelete = bundle.getBoolean(ARG_BULK_DELETE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        FragmentActivity activity = requireActivity();

        // Bulk mode gets a title plus a hint. Single mode gets only a message, chosen by
        // ownComment. Both negative buttons have no listener, so no just closes the dialog.
        if (bulkDelete) {
            return new AlertDialog.Builder(activity)
                    .setTitle(R.string.comments_action_delete_bulk_confirmation)
                    .setMessage(R.string.comments_action_delete_bulk_confirmation_hint)
                    .setPositiveButton(getString(R.string.general_yes), this::onBulkDeleteConfirmed)
                    .setNegativeButton(getString(R.string.general_no), null)
                    .create();
        }

        return new AlertDialog.Builder(activity)
                .setMessage(ownComment ? R.string.comments_action_delete_confirmation : R.string.comments_action_remove_confirmation)
                .setPositiveButton(getString(R.string.general_yes), this::onCommentDeleteConfirmed)
                .setNegativeButton(getString(R.string.general_no), null)
                .create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the same bundle a second time, so the fields hold the saved values whichever of
        // the two callbacks runs first.
        restoreState(savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * comment, ownComment and bulkDelete go into the bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_COMMENT, comment);
        outState.putBoolean(ARG_OWN_COMMENT, ownComment);
        outState.putBoolean(ARG_BULK_DELETE, bulkDelete);
    }
}
