/*
 * Turns every web address found in a message text into a clickable span and routes each tap
 * through the deep link processor. When the processor yields an intent, that intent is started;
 * when it fails, the link goes to an outside viewer if any app can take it. clickToLink can also
 * be called directly with a Uri.
 */
package mobi.garlavel.messenger2.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.dmitriy.tarasov.android.intents.IntentUtils
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.deeplink.DeepLinkingProcessor

/**
 * Makes the web links of chat messages clickable. A link the app knows (content, profile, tag...)
 * opens in the app; any other link opens in a browser.
 */
@FragmentScope
class ChatMessagesLinksBinder @Inject constructor(
    private val activity: Activity,
    private val deepLinkingProcessor: DeepLinkingProcessor
) {

    fun bindLinks(textView: TextView, text: String) {
        val spannable = SpannableString(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        // Patterns.WEB_URL also matches addresses written without a scheme, which clickToLink then
        // completes.
        while (matcher.find()) {
            spannable.setSpan(LinkSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun clickToLink(uri: Uri) {
        // A link written without a scheme is taken as a web link.
        val linkUri = if (uri.scheme.isNullOrEmpty()) Uri.parse("https://$uri") else uri
        val intent = Intent(Intent.ACTION_VIEW, linkUri)
        deepLinkingProcessor.processLink(activity, intent, false, object : DeepLinkingProcessor.DeepLinkParseCallback {
            override fun onSuccess(intent: Intent) {
                activity.startActivity(intent)
            }

            override fun onFailure() {
                openInBrowser(linkUri)
            }
        })
    }

    private fun openInBrowser(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // When no installed app can handle the intent, the tap does nothing instead of throwing
        // ActivityNotFoundException.
        if (IntentUtils.isIntentAvailable(activity, intent)) {
            activity.startActivity(intent)
        }
    }

    /**
     * It is inner so that a tap can reach the binder's clickToLink. It keeps the matched text and
     * parses it only on click.
     */
    private inner class LinkSpan(private val link: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickToLink(Uri.parse(link))
        }
    }
}
