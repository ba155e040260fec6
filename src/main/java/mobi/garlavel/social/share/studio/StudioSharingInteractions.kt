package mobi.garlavel.social.share.studio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.content.ContentTypes
import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.util.ContentUtils

/**
 * The "make a meme" action of the share popup: opens the studio with the content imported, the
 * same way a share from another app reaches it (its link as the stream, its id as the uid).
 */
class StudioSharingInteractions @Inject constructor(
    private val activity: Activity,
    private val studioAnalyticsManager: StudioAnalyticsManager
) {

    fun shareToStudio(trackingValueProvider: TrackingValueProvider, content: GarlaVel) {
        // Content without a loadable link cannot be imported.
        val contentUrl = ContentTypes.getContentUrl(content, false) ?: return
        studioAnalyticsManager.trackStudioOpenAddMemeTapped(trackingValueProvider.fromParam)
        val intent = Navigator.navigateToStudioV2(activity).apply {
            putExtra(Intent.EXTRA_STREAM, Uri.parse(contentUrl))
            putExtra(Intent.EXTRA_UID, content.id)
            type = ContentUtils.contentMimeType(content.type)
        }
        activity.startActivity(intent)
    }
}
