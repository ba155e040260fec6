/*
 * Turns an upload's captcha request into a shared-state update and a captcha screen launch.
 * createIntent packs the upload extras, the verification URL and the content type's ordinal into a
 * broadcast. onReceive reads those values back, stores the matching upload action in
 * LastActionViewModel and then opens CaptchaActivity through the injected fragment. Both sides
 * depend on the same extra keys and the same UploadContentType order.
 */
package mobi.garlavel.gallery.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.captcha.CaptchaActivity
import mobi.garlavel.common.viewmodel.GifUploadingAction
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.VideoUploadingAction
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.broadcastreceiver.uploadtype.UploadContentType

/**
 * This receiver receives captcha verification request when user is uploading content.
 */
@FragmentScope
class CaptchaBroadcastReceiver @Inject constructor(
    private val fragment: Fragment,
    private val lastActionViewModel: LastActionViewModel
) : BroadcastReceiver() {
    companion object {
        const val ACTION = "mobi.garlavel.gallery.broadcastreceiver.ACTION"

        @JvmStatic
        fun createIntent(extras: Bundle, verificationUrl: String, uploadContentType: UploadContentType): Intent {
            val intent = Intent(ACTION)
            intent.putExtras(extras)
            intent.putExtra("key_verification_url", verificationUrl)
            // Only the ordinal is stored, so onReceive maps it back through values() and both
            // sides must see the same enum order.
            intent.putExtra("key_content_type", uploadContentType.ordinal)
            return intent
        }
    }


    override fun onReceive(context: Context, intent: Intent) {
        val contentTypeRaw = intent.getIntExtra("key_content_type", -1)
        // A missing extra yields -1, and check then throws IllegalStateException.
        check(contentTypeRaw != -1)
        val contentType = UploadContentType.values()[contentTypeRaw]

        // Every type other than GIF becomes a video upload action, and the whole extras bundle is
        // passed in, including the URL and type keys.
        val action = when (contentType) {
            UploadContentType.GIF -> GifUploadingAction(intent.extras!!)
            else -> VideoUploadingAction(intent.extras!!)
        }
        // The action is stored in the shared view model before the captcha screen opens.
        lastActionViewModel.lastAction = action

        val verificationUrl = intent.getStringExtra("key_verification_url")
        val captchaIntent = Intent(fragment.requireContext(), CaptchaActivity::class.java)
        captchaIntent.putExtra("intent.url", verificationUrl)
        // The result returns to the fragment's onActivityResult with request code 376.
        fragment.startActivityForResult(captchaIntent, 376)
    }
}
