/*
 * Starts shares for content items, comments and app images or links, and records completed ones.
 * Each share method builds the matching ShareDataProvider. shareWithProvider then asks it for data
 * for the chosen action and hands that to ShareUtils.share with request code 203. When the share
 * screen returns, the host passes its result to onActivityResult, which reads the action and
 * ShareContent from the Intent extras and routes them to trackShare. There, content, link and
 * image shares send a stat request, while comment shares fire an analytics event. One instance
 * lives per activity scope, so all shares started from that activity share the isRequestRunning
 * flag.
 */
package mobi.garlavel.social.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.items.app.AppShareData
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.actions.ContentAction

@ActivityScope
class ShareController @Inject constructor(
    private val innerAnalytic: InnerAnalytic,
    private val linkShareDataProviderFactory: LinkShareDataProvider.Factory,
    private val contentShareDataProviderFactory: ContentShareDataProvider.Factory,
    private val commentShareDataProviderFactory: CommentShareDataProvider.Factory
) {

    /**
     * Set while a stat request is in flight; sendShareStat drops any share stat that arrives
     * before doFinally clears it.
     */
    private var isRequestRunning: Boolean = false

    private fun shareWithProvider(
        shareDataProvider: ShareDataProvider,
        fragment: Fragment, contentAction: ContentAction, data: Bundle?
    ) {
        // A null result from the provider ends the share silently.
        val shareData = shareDataProvider.getShareData(contentAction) ?: return
        ShareUtils.share(
            fragment, contentAction, shareData, 203,
            data
        )
    }

    private fun trackShare(shareContent: ShareContent, action: ContentAction, feed: String?, tag: String?) {
        val garlavelShareType = ShareUtils.shareItemToGarlavelShareType(action)
        val shareRefer = shareContent.shareRefer
        when (shareRefer.shareType) {
            "SHARE_ELEMENT_CONTENT",
            "SHARE_ELEMENT_LINK",
            "SHARE_ELEMENT_IMAGE" -> {
                val matchList = shareContent.text?.replace("\n", " ")
                    ?.split(" ")
                    ?.filter { Patterns.WEB_URL.matcher(it).find() }
                val link = if (matchList.isNullOrEmpty()) "" else matchList.first()
                val variant = getVariantFromSharingUrl(link)
                sendShareStat(shareRefer, garlavelShareType, feed, variant)
            }
            "SHARE_ELEMENT_COMMENT" -> {
                // Comment shares must carry a ShareCommentRefer, whose fields feed the analytics
                // event. Share types not listed in this when are not tracked.
                val shareCommentRefer = shareRefer as ShareCommentRefer
                innerAnalytic.innerEvents().trackCommentShared(
                    feed,
                    shareCommentRefer.contentId,
                    tag,
                    garlavelShareType,
                    shareCommentRefer.commentId,
                    shareCommentRefer.isReply,
                    shareCommentRefer.commentDate,
                    shareCommentRefer.parentCommentId,
                    shareCommentRefer.commentState,
                    shareCommentRefer.contentFeedSource
                )
            }
        }
    }

    private fun sendShareStat(shareRefer: ShareRefer, garlavelShareType: String, feed: String?, variant: String?) {
        // The flag is reset in doFinally, which runs on the main thread after observeOn, on
        // success or on error.
        if (isRequestRunning) return
        isRequestRunning = true
        GarlaVelRestRequest.Content.contentStat(
            shareRefer.contentId,
            shareRefer.contentFeedSource,
            "share",
            garlavelShareType,
            feed,
            variant
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isRequestRunning = false }
            .exSubscribe()
    }

    /**
     * Lists the fifteen actions that go through the share flow; every other action returns false.
     */
    fun isShareAction(action: ContentAction): Boolean = when (action) {
        ContentAction.INTENT_SEND,
        ContentAction.FACEBOOK,
        ContentAction.TWITTER,
        ContentAction.FACEBOOK_MESSENGER,
        ContentAction.WHATSAPP,
        ContentAction.SMS,
        ContentAction.INSTAGRAM,
        ContentAction.INSTA_STORIES,
        ContentAction.EMAIL,
        ContentAction.CHAT,
        ContentAction.VK,
        ContentAction.ODNOKLASSNIKI,
        ContentAction.SNAPCHAT,
        ContentAction.LINKED_IN,
        ContentAction.MAKE_A_MEME -> true
        else -> false
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, feed: String?, tag: String?): ContentAction? {
        when {
            data == null -> return null
            // Only results for request codes 202 and 203 with RESULT_OK are handled; anything else
            // returns null without tracking.
            requestCode != 202
                    && requestCode != 203
            -> return null
            resultCode != Activity.RESULT_OK -> return null
        }
        val action = data.getSerializableExtra("INTENT_SHARE_TYPE") as ContentAction
        // Chat shares are returned without tracking, so no ShareContent extra is read for them.
        if (action != ContentAction.CHAT) {
            val shareContent = data.getParcelableExtra<ShareContent>("INTENT_SHARE_CONTENT")!!
            trackShare(shareContent, action, feed, tag)
        }
        return action
    }

    fun shareAppImage(
        fragment: Fragment,
        appShare: AppShareData,
        action: ContentAction,
        contentId: String,
        feedSource: String?
    ) {
        // Image shares build their provider directly, while the other kinds come from Dagger
        // assisted factories.
        val shareDataProvider = ImageShareDataProvider(appShare, contentId, feedSource)
        shareWithProvider(shareDataProvider, fragment, action, null)
    }

    fun shareAppLink(
        fragment: Fragment,
        appShare: AppShareData,
        action: ContentAction,
        contentId: String,
        feedSource: String?
    ) {
        val shareDataProvider = linkShareDataProviderFactory.create(appShare, contentId, feedSource)
        shareWithProvider(shareDataProvider, fragment, action, null)
    }

    fun shareComment(
        fragment: Fragment,
        content: GarlaVel,
        action: ContentAction,
        comment: Comment,
        category: String?
    ) {
        val shareDataProvider = commentShareDataProviderFactory.create(content, comment, category)
        shareWithProvider(shareDataProvider, fragment, action, null)
    }

    fun shareContent(
        fragment: Fragment,
        content: GarlaVel,
        action: ContentAction,
        data: Bundle?,
        trackingValueProvider: TrackingValueProvider
    ) {
        val shareDataProvider = contentShareDataProviderFactory.create(content, trackingValueProvider)
        // Only content shares forward the caller's Bundle to ShareUtils.share; the other kinds
        // pass null.
        shareWithProvider(shareDataProvider, fragment, action, data)
    }

    companion object
}
