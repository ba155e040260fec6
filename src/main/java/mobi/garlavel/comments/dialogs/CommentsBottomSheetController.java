/*
 * Shows the comments bottom sheet through the base controller's prepare and finish steps and
 * reports its dismissal back to the base class. The dialog gets its parameters in between these
 * two steps.
 */
package mobi.garlavel.comments.dialogs;

import dialogs.BaseBottomSheetController;

public class CommentsBottomSheetController extends BaseBottomSheetController<NewCommentsBottomSheetDialog> implements NewCommentsBottomSheetDialog.Listener {

    @Override
    protected String getDialogTag() {
        return "bottomSheetDialog";
    }

    @Override
    protected NewCommentsBottomSheetDialog createDialog() {
        // The controller registers itself as the dialog's listener, so a dismiss reaches
        // onDialogDismissed through onDismiss.
        NewCommentsBottomSheetDialog dialog = new NewCommentsBottomSheetDialog();
        dialog.setListener(this);
        return dialog;
    }

    public void show(CommentsBottomSheetDialogParameters parameters) {
        prepareShow();
        getDialog().setParameters(parameters);
        finishShow();
    }

    @Override
    public void onDismiss() {
        onDialogDismissed();
    }
}
