/*
 * Builds and shows a featured push notification from a raw FCM data map. The map is first parsed
 * into common parameters for the featured channel. The push type then picks the ticker, title and
 * text: type 10 uses resource defaults, while type 11 takes payload fields and falls back to those
 * defaults. A positive count updates the recommended counter, extras are decoded from the data
 * context, and the content id is resolved from the nested context JSON or the top-level field. A
 * filled-in copy of the parameters then goes to the displayer proxy.
 */
package mobi.garlavel.notifications.handlers.featured

import android.content.Context
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.data.JsonMapper
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

@Singleton
class FeaturedNotificationHandler @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
    private val notificationCounterManager: NotificationCounterManager,
    private val fcmDataParser: FcmDataParser
) {

    fun handleFeaturedPush(data: Map<String, String>) {
        val commonParams = fcmDataParser.parse(data, Channel.FEATURED)

        val ticker: String
        val title: String
        val text: String
        when (commonParams.pushTypeId) {
            "10" -> {
                ticker = getDefaultTicker()
                title = getFeaturedDescription(commonParams.num)
                text = getDefaultText()
            }
            "11" -> {
                ticker = valueOrDefault(data["ticker"], ::getDefaultTicker)
                title = valueOrDefault(data["title"]) { getFeaturedDescription(commonParams.num) }
                text = valueOrDefault(data["text"], ::getDefaultText)
            }
            else -> {
                // Unknown types are reported; if the assertion returns, the handler stops without
                // counting or showing anything.
                Assert.fail("Unsupported push type: ${commonParams.pushTypeId}")
                return
            }
        }

        // A zero or negative count leaves the recommended counter untouched.
        if (commonParams.num > 0) {
            notificationCounterManager.onRecommendedCounterUpdate(commonParams.num)
        }

        // A null result leaves all four issue-related fields below null.
        val featuredData = FeaturedPushData.fromDataContext(gson, commonParams.dataContext)

        val noticesParams = commonParams.copy(
            ticker = ticker,
            title = title,
            text = text,
            contentId = resolveContentId(data),
            issueId = featuredData?.issueId,
            issueType = featuredData?.issueType,
            featuredShowAt = featuredData?.featuredShowAt,
            contextTitle = featuredData?.title
        )

        // A missing or empty id is only reported; the handler does not return here.
        if (noticesParams.contentId.isNullOrEmpty()) {
            Assert.fail("Featured push without contentId")
        }

        notificationDisplayer.showNotices(noticesParams)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun resolveContentId(data: Map<String, String>): String? {
        val contextJson = data["context"]
        // A malformed context string becomes null through getOrNull instead of throwing, so the
        // top-level contentId is used.
        val contextData = contextJson?.let { JsonMapper.mapCatching<ContextPayload>(gson, it) }?.getOrNull()
        return contextData?.contentId ?: data["contentId"]
    }

    private fun getDefaultText(): String = context.getString(R.string.notifications_featured_text)
    private fun getDefaultTicker(): String = context.getString(if (recommendedFeedCriterion.isRecommendedFeedEnabled) R.string.notifications_recommended else R.string.notifications_featured)

    /**
     * Example: num 3 gives the featured description formatted with 3; num 0 gives the
     * general_garlavel string.
     */
    private fun getFeaturedDescription(num: Int) =
        if (num > 0)
            context.getString(R.string.notifications_featured_description, num)
        else
            context.getString(R.string.general_garlavel)

    /**
     * An empty value counts as missing, so a type 11 push with an empty title still gets the
     * default.
     */
    private fun valueOrDefault(value: String?, default: () -> String): String =
        if (value.isNullOrEmpty()) default() else value


    /**
     * Gson sets contentId reflectively from the JSON key, even though the property is a val
     * initialized to null.
     */
    @DontObfuscate
    private class ContextPayload {
        @SerializedName("contentId")
        val contentId: String? = null
    }
}
