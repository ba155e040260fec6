package mobi.garlavel.social.share.actions.pin

import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

/**
 * The pin and unpin actions of the share popup: flips the content's pinned flag locally first,
 * then asks the view model to send the request, which takes the flag as the state to reach.
 */
class PinContentManager @Inject constructor(
    private val sharingActionsViewModel: SharingActionsViewModel
) {

    fun pin(content: GarlaVel) {
        content.is_pinned = !content.is_pinned
        sharingActionsViewModel.pin(content)
    }
}
