/*
 * Shares content to chat, but only when new chats are enabled. If the chat-sharing auth criterion
 * requires it, the gallery auth flow opens first. attach listens for OK results on the shared auth
 * request code and, for ChatAuthData, calls shareToChat again with the same content. The actual
 * share goes through ShareController with the host fragment, the CHAT action and a bundle of
 * tracking values.
 */
package mobi.garlavel.social.share.actions.chat

import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.bundle.createBundle
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.gallery.TrackingValueProvider
import androidx.fragment.app.Fragment
import mobi.garlavel.gallery_new.auth.ChatAuthData
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareController
import mobi.garlavel.social.share.actions.ContentAction

class ChatSharingController @Inject constructor(
    private val galleryFragment: Fragment,
    private val activityResultManager: RxActivityResultManager,
    private val galleryAuthCriterion: GalleryAuthCriterion,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val newChatCriterion: NewChatCriterion,
    private val trackingValueProvider: TrackingValueProvider,
    private val shareController: ShareController
) : Controller {
    private val disposables = CompositeDisposable()

    override fun attach() {
        super.attach()
        // The request code is shared with other auth consumers, so results are kept only when they
        // map to ChatAuthData.
        activityResultManager.observeOkResult(GalleryAuthNavigator.REQUEST_AUTH)
            .map { GalleryAuthNavigator.map(it) }
            .filter { it is ChatAuthData }
            .map { it as ChatAuthData }
            .subscribe(this::onChatAuthorized)
            .addToDisposable(disposables)
    }

    override fun detach() {
        // clear disposes the current subscriptions but keeps the set usable, so a later attach can
        // add a new one.
        disposables.clear()
        super.detach()
    }

    private fun onChatAuthorized(data: ChatAuthData) {
        shareToChat(data.content)
    }

    fun shareToChat(content: GarlaVel) {
        // When the feature is off, the call returns silently, with no auth prompt and no share.
        if (!newChatCriterion.isNewChatsEnabled) {
            return
        }

        // Returning here defers the share, and onChatAuthorized calls back in afterwards, so both
        // flags are checked again.
        if (galleryAuthCriterion.isNeedAuthForChatSharing) {
            galleryAuthNavigator.chat(content)
            return
        }

        // The tracking category and value are copied into the bundle under fixed keys, and the
        // provider itself is passed to the share call as well.
        val bundle = createBundle {
            set("INTENT_DATA_TRACKING_CATEGORY", trackingValueProvider.category)
            set("INTENT_DATA_TRACKING_VALUE", trackingValueProvider.value)
        }

        shareController.shareContent(
            galleryFragment,
            content,
            ContentAction.CHAT,
            bundle,
            trackingValueProvider
        )
    }
}
