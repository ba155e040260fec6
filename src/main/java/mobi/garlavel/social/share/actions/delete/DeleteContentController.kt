package mobi.garlavel.social.share.actions.delete

import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

/**
 * The delete action of the share popup: asks the user to confirm, then asks the view model to
 * delete the content on the server.
 */
class DeleteContentController @Inject constructor(
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val sharingActionsViewModel: SharingActionsViewModel
) : Controller {

    private val disposables = CompositeDisposable()

    override fun detach() {
        // Also disposes a confirmation dialog that is still showing.
        disposables.clear()
        super.detach()
    }

    fun delete(content: GarlaVel) {
        alertDialogRxFactory.createSimpleDialog(
            R.string.feed_action_delete_confirmation,
            R.string.general_yes,
            R.string.general_no
        )
            .filter { confirmed -> confirmed }
            .subscribe { sharingActionsViewModel.delete(content) }
            .addToDisposable(disposables)
    }
}
