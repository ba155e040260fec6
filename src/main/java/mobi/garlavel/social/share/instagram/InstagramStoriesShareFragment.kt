/*
 * Shares an image to Instagram Stories by sending the story intent with the base class's copied
 * file URI and MIME type, and reports success only when some activity can handle that intent;
 * otherwise it reports an error whose detail is the Instagram Stories string resource.
 */
package mobi.garlavel.social.share.instagram

import android.content.Intent
import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareImageContent
import co.milavia.bricks.extras.os.IntentsMonitor

class InstagramStoriesShareFragment : FileShareFragment<ShareImageContent>() {

    override fun onShareReady() {
        val shareIntent = Intent(INTENT_NAME)
        shareIntent.putExtra(INTENT_EXTRA_NAME, SOURCE_APPLICATION)
        shareIntent.setDataAndType(copiedUri, mimeType)
        // Read-URI permission lets the receiving app open the copied file; assigning flags
        // replaces any flags set earlier.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareContent?.imageUrl?.run { shareIntent.putExtra("content_url", this) }
        if (AppInstallChecker.canResolveIntent(requireContext(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            requireActivity().startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }

    override fun getErrorDetail(): String = getString(R.string.social_net_instagram_stories)

    companion object {
        private const val INTENT_NAME = "com.instagram.share.ADD_TO_STORY"
        private const val INTENT_EXTRA_NAME = "source_application"
        private const val SOURCE_APPLICATION = "com.example.app"
    }
}
