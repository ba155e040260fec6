/*
 * Shows the comment delete dialog in two modes through DialogController. showMultiple clears any
 * stored comment, while showSingle stores one comment together with whether it belongs to the
 * user. Both call ensureDialog, configure the fragment and then call showFragment, in that order.
 */
package mobi.garlavel.comments.dialogs;

import javax.inject.Inject;

import mobi.garlavel.dialog.DialogController;
import mobi.garlavel.rest.content.Comment;

public class CommentsDeleteDialogController extends DialogController<DeleteCommentDialogFragment> {

    @Inject
    public CommentsDeleteDialogController() {
    }

    @Override
    protected DeleteCommentDialogFragment createDialog() {
        return new DeleteCommentDialogFragment();
    }

    public void showMultiple() {
        ensureDialog();

        //noinspection ConstantConditions
        getDialogFragment().clearComment();

        showFragment();
    }

    public void showSingle(Comment comment, boolean isOwnComment) {
        ensureDialog();

        //noinspection ConstantConditions
        getDialogFragment().setComment(comment, isOwnComment);

        showFragment();
    }

    @Override
    protected String getFragmentTag() {
        return "deleteCommentDialog";
    }
}
