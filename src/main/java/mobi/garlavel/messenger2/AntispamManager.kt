/*
 * Rewrites outgoing chat text so that web links which are not app deep links become a placeholder
 * emoji, but only for chat types that AntispamCriterion marks as needing antispam; other messages
 * pass through unchanged.
 */
package mobi.garlavel.messenger2

import android.net.Uri
import android.util.Patterns
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.util.deeplink.DeepLinkingProcessor

@ActivityScope
class AntispamManager @Inject constructor(
    private val parser: DeepLinkingProcessor,
    private val criterion: AntispamCriterion
) {
    companion object {
        const val NO_MOUTH_EMOJI = "\uD83D\uDE36"
    }

    /**
     * Copies the text between URL matches as is, keeps deep links and swaps every other URL for
     * NO_MOUTH_EMOJI; e.g. "see example.com now" becomes "see ", the emoji, then " now" when
     * example.com is not a deep link.
     */
    private fun filterNonDeeplinks(text: String): String {
        val builder = StringBuilder()
        var endEditPosition = 0

        Patterns.WEB_URL.matcher(text).also { matcher ->
            while (matcher.find()) {
                val rawUrl = matcher.group()
                val startTextPosition = matcher.start()

                val textFromAppendPosition = text.substring(endEditPosition, startTextPosition)

                builder.append(textFromAppendPosition)
                //If find non deeplink, then we change to emoji
                if (parser.isDeeplink(Uri.parse(rawUrl))) {
                    builder.append(rawUrl)
                } else {
                    builder.append(NO_MOUTH_EMOJI)
                }

                endEditPosition = matcher.end()
            }
        }

        //Nothing changes if there are no deeplinks.
        //Secondly need for add all text after deeplinks
        if (endEditPosition != text.length || endEditPosition == 0) {
            builder.append(text.substring(endEditPosition, text.length))
        }

        return builder.toString()
    }

    fun getSafeTextForChat(chatType: ChatType, message: String): String {
        return when {
            !criterion.isChatNeedAntispam(chatType) -> message
            else -> filterNonDeeplinks(message)
        }
    }
}
