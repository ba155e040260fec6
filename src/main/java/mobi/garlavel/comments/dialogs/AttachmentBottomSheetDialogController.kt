/*
 * Manages one attachment bottom sheet dialog through DialogController. show makes sure a dialog
 * exists, hands it the parameters and then shows the fragment.
 */
package mobi.garlavel.comments.dialogs

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.dialog.DialogController

@FragmentScope
class AttachmentBottomSheetDialogController @Inject constructor() :
    DialogController<CommentAttachmentBottomSheetDialog>(),
    CommentAttachmentBottomSheetDialog.OnDismissListener {

    override fun getFragmentTag(): String = "attachmentBottomSheetDialog"

    /**
     * Registers this controller as the dialog's dismiss listener, so a dismissal from the sheet
     * runs the base dismiss.
     */
    override fun createDialog(): CommentAttachmentBottomSheetDialog =
        CommentAttachmentBottomSheetDialog().apply { setOnDismissListener(this@AttachmentBottomSheetDialogController) }

    override fun onDismiss() {
        dismiss()
    }

    fun show(params: AttachmentBottomSheetDialogParameters) {
        ensureDialog()
        dialogFragment!!.initialize(params)
        showFragment()
    }

    companion object
}
