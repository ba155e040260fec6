package mobi.garlavel.social.share.video.view.empty

import android.content.Context
import javax.inject.Inject
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.model.service.SaveContentService

/**
 * Starts a content save at once, without a dialog or an ad before it: the save runs in
 * SaveContentService.
 */
class NoDialogUIController @Inject constructor(
    private val context: Context,
    private val trackingValueProvider: TrackingValueProvider
) {

    fun onSaveStarted(content: GarlaVel, from: String) {
        val intent = SaveContentService.createIntent(
            context,
            content,
            from,
            trackingValueProvider,
            startLoadAfterAd = false,
            noWatermark = false
        )
        context.startService(intent)
    }
}
