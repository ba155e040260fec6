/*
 * Creates the comments bottom sheet through the shared DialogController base, hands it parameters
 * and shows it. It closes the sheet again when the sheet reports dismissal. show must call
 * ensureDialog before touching the fragment, then init, then showFragment.
 */
package mobi.garlavel.comments.dialogs;

import javax.inject.Inject;

import mobi.garlavel.dialog.DialogController;

public class CommentsBottomSheetDialogController extends DialogController<NewCommentsBottomSheetDialog> implements NewCommentsBottomSheetDialog.OnDismissListener {

    @Inject
    public CommentsBottomSheetDialogController() {
    }

    @Override
    protected NewCommentsBottomSheetDialog createDialog() {
        NewCommentsBottomSheetDialog bottomSheetDialog = new NewCommentsBottomSheetDialog();
        // The controller registers itself as the sheet's dismiss listener, so onDismiss can run
        // the base dismiss.
        bottomSheetDialog.setOnDismissListener(this);
        return bottomSheetDialog;
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    public void show(CommentsBottomSheetDialogParameters parameters) {
        // Runs before getDialogFragment, whose result is dereferenced below without a null check.
        ensureDialog();

        //noinspection ConstantConditions
        getDialogFragment().init(parameters);

        showFragment();
    }

    @Override
    protected String getFragmentTag() {
        // Returned to the base class as the fragment tag, and distinct from the delete dialog's
        // tag.
        return "bottomSheetDialog";
    }
}
