/*
 * Routes incoming deep links to app screens. Intents emitted by the AppsFlyer logger are handled
 * on the main thread, turned into typed intents by DefaultDeepLinkSchemeParser, then checked by
 * handle and passed to one handler per "intent.type" value. Handlers read their input from the
 * "intent.payload" extra and open the mono gallery, the featured feed, a tag grid, a profile or
 * settings. Every rejected link reopens the root menu item and shows a malformed-link toast, and
 * each handler reports success as a Boolean.
 */
package mobi.garlavel.util.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import co.`milavia`.bricks.extras.activity.BaseActivity
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.disposeOnDestroy

import io.reactivex.functions.Consumer

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery.deeplink.DeeplinkInFeaturedCriterion
import mobi.garlavel.gallery.explore.tag.TagGridFragment
import mobi.garlavel.gallery.explore.tag.TagParams
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.menu.regular.MenuController

@ActivityScope
class DeepLinkHandler @Inject constructor(
    private val activity: BaseActivity,
    private val rootNavigationController: RootNavigationController,
    private val menuController: MenuController,
    private val deepLinkingProcessor: DeepLinkingProcessor,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val defaultDeepLinkSchemeParser: DefaultDeepLinkSchemeParser,
    private val rootMenuItemProvider: RootMenuItemProvider,
    private val deeplinkInFeaturedCriterion: DeeplinkInFeaturedCriterion,
) {
    /**
     * Subscribes at construction and disposes with the activity; each emission is moved to the
     * main thread, where the navigation and toast calls run.
     */
    init {
        appsFlyerLogger.deepLinkObservable.exSubscribe(Consumer<Intent> {
            ThreadsUtils.runOnMainThread { handleIntentData(it) }
        }).disposeOnDestroy(activity)
    }

    /**
     * A missing URI shows the error, while a URI the parser rejects returns silently; the original
     * URI is copied onto the parsed intent because handle checks intent.data.
     */
    private fun handleIntentData(intent: Intent) {
        if (intent.data != null) {
            val parsed = defaultDeepLinkSchemeParser.parseScheme(intent.data!!, activity.baseContext)
            parsed ?: return // illegal or broken link
            parsed.apply {
                action = Intent.ACTION_VIEW
                data = intent.data
            }
            handle(parsed)
        } else {
            showMalformedLinkError()
        }
    }

    /**
     * The payload must have both content and a comment. When the URI carries af_dp, non-empty cid,
     * reply and id replace it, keeping the source: "?af_dp=x&cid=1&reply=2&id=3" gives
     * MonoGalleryIntentInfo("1", "2", "3", source).
     */
    private fun handleCommentIntent(intent: Intent): Boolean {
        var intentInfo = intent.getParcelableExtra<MonoGalleryIntentInfo>("intent.payload")
            ?.takeIf { it.hasContent() && it.hasComment() }
            ?: run {
                showMalformedLinkError()
                return false
            }

        // Falls back to Uri.EMPTY so the af_dp check needs no null handling.
        val uri = intent.data ?: Uri.EMPTY
        if (uri.queryParameterNames.contains("af_dp")) {
            val cid = uri.getQueryParameter("cid")
            val reply = uri.getQueryParameter("reply")
            val id = uri.getQueryParameter("id")

            if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(reply) && !TextUtils.isEmpty(id)) {
                intentInfo = MonoGalleryIntentInfo(cid, reply, id, intentInfo.source)
            }
        }

        openGallery(intentInfo)
        return true
    }

    private fun handleContentIntent(intent: Intent): Boolean {
        val intentInfo = intent.getParcelableExtra<MonoGalleryIntentInfo>("intent.payload")
            ?.takeIf { it.hasContent() }

        if (intentInfo == null) {
            showMalformedLinkError()
            return false
        }

        openGallery(intentInfo)
        return true
    }

    /**
     * Only five type strings are recognised; any other value shows the error and returns false.
     */
    private fun dispatchByType(intent: Intent, type: String): Boolean {
        return when (type) {
            "intent.type.content" -> handleContentIntent(intent)
            "intent.type.comment" -> handleCommentIntent(intent)
            "intent.type.tag" -> handleTagIntent(intent)
            "intent.type.profile" -> handleProfileIntent(intent)
            "intent.type.settings" -> handleSettingsIntent(intent)
            else -> {
                showMalformedLinkError()
                false
            }
        }
    }

    /**
     * The payload is only checked for being non-empty; the whole intent is handed to the profile
     * destination.
     */
    private fun handleProfileIntent(intent: Intent): Boolean {
        if (TextUtils.isEmpty(intent.getStringExtra("intent.payload"))) {
            showMalformedLinkError()
            return false
        }

        rootNavigationController.navigateTo("TAG_PROFILE_FRAGMENT", intent)

        return true
    }

    /**
     * Starts the intent as-is without checking a payload, so it always reports success.
     */
    private fun handleSettingsIntent(intent: Intent): Boolean {
        activity.startActivity(intent)
        return true
    }

    /**
     * The tag comes from the string payload and is wrapped in TagParams under the
     * "ExploreItemParams" key that the tag grid reads.
     */
    private fun handleTagIntent(intent: Intent): Boolean {
        val tag = intent.getStringExtra("intent.payload")
        if (TextUtils.isEmpty(tag)) {
            showMalformedLinkError()
            return false
        }

        val args = Bundle()
        args.putParcelable("ExploreItemParams", TagParams.builder()
            .setTag(tag)
            .setRefer(4)
            .build()
        )

        rootNavigationController.navigateTo(TagGridFragment.TAG, args)

        return true
    }

    /**
     * Resets navigation to the root menu item before the toast, so the user is not left on the
     * screen the link was opening.
     */
    private fun showMalformedLinkError() {
        menuController.open(rootMenuItemProvider.provideRootMainMenuItem(), null)
        NoteController.toasts().showNotification(activity, R.string.error_deeplinking_malformed_link)
    }

    /**
     * Sends both the whole info and its contentId as separate extras; a null info puts nulls into
     * both.
     */
    private fun openFeatured(intentInfo: MonoGalleryIntentInfo?) {
        val intent = Intent()
        intent.putExtra("ARG_INTENT_INFO_FEATURED", intentInfo)
        intent.putExtra("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID", intentInfo?.contentId)
        menuController.open(MainMenuItem.FEATURED, intent)
    }

    /**
     * The criterion flag decides whether a content or comment link opens inside the featured feed
     * or as a standalone mono gallery.
     */
    private fun openGallery(intentInfo: MonoGalleryIntentInfo) {
        if (deeplinkInFeaturedCriterion.isDeeplinkInFeaturedEnabled) {
            openFeatured(intentInfo)
        } else {
            navigateToMonoGallery(intentInfo)
        }
    }

    private fun navigateToMonoGallery(intentInfo: MonoGalleryIntentInfo) {
        val args = Bundle()
        args.putParcelable("ARG_INTENT_INFO", intentInfo)
        rootNavigationController.navigateTo(Gallery.NonMenuType.TYPE_MONO.name, args)
    }

    /**
     * Public entry point. The deep link is tracked before validation, so rejected links are
     * counted too; true is returned only when the type handler succeeds.
     */
    fun handle(intent: Intent): Boolean {
        val type = intent.getStringExtra("intent.type")
        appsFlyerLogger.trackDeepLinking(activity)
        if (!deepLinkingProcessor.isDeeplink(intent.data) || type.isNullOrEmpty()) {
            showMalformedLinkError()
            return false
        }
        return dispatchByType(intent, type)
    }
}
