/*
 * Manages the attachment slot of the comment input. Tapping add opens the attachment bottom sheet
 * for a logged-in user, or the auth screen otherwise. A navigation result under code 20003 that is
 * a GarlaVel becomes the manager's attachment content, and tapping remove clears it. Changes to
 * manager.attachmentContentData pass through a MediatorLiveData and are wrapped in
 * ThumbProviderDelegate. An observer then shows or hides the image and remove button and binds the
 * blur thumb loader. attach must run before any update reaches the views, because it sets
 * viewHolder and the loader; detach removes the listener, observer, source and loader.
 */
package mobi.garlavel.comments.controllers

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.request.target.BitmapImageViewTarget
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.dialogs.AttachmentBottomSheetDialogController
import mobi.garlavel.comments.dialogs.AttachmentBottomSheetDialogParameters
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.comments.models.toCommentContent
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.ContentPropertiesProvider
import mobi.garlavel.gallery.thumb.ThumbProvider
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.profile.settings.privacy.blur.TargetBlurThumbLoader
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.auth.AuthScreenManager
import mobi.garlavel.social.auth.AuthSessionManager
import ru.terrakok.cicerone.result.ResultListener

@FragmentScope
class CommentAttachmentContentController @Inject constructor(
    private val fragment: Fragment,
    private val authSessionManager: AuthSessionManager,
    private val manager: CommentsManager,
    private val rootNavigationController: RootNavigationController,
    private val authScreenManager: AuthScreenManager,
    private val attachmentBottomSheetDialogController: AttachmentBottomSheetDialogController
) {

    /**
     * Kept so the listener can be released in detach.
     */
    private var resultListener: ResultListener? = null
    private lateinit var viewHolder: CommentsInputViewHolder
    private val cornerRadius = fragment.resources.getDimensionPixelSize(R.dimen.attachment_small_container_radius)
    /**
     * Glide target on the attachment image view; the blur loader draws into it.
     */
    private var imageTarget: BitmapImageViewTarget? = null
    private val contentObserver = Observer<ThumbProviderDelegate<*>?> {
        updateAttachmentViews(it)
    }
    /**
     * Fed only by manager.attachmentContentData, which is added as a source in attach; it holds
     * the wrapped content or null.
     */
    private val contentLiveData = MediatorLiveData<ThumbProviderDelegate<*>>()
    private var blurThumbLoader: TargetBlurThumbLoader<ThumbProviderDelegate<*>>? = null

    private fun onAddContentClick() {
        if (authSessionManager.isUserLoggedIn) {
            // The mention count falls back to 0 when the manager has no mention list.
            val params = AttachmentBottomSheetDialogParameters(manager.mentions?.size ?: 0, 0)
            attachmentBottomSheetDialogController.show(params)
        } else {
            // Users who are not logged in get the auth screen instead of the sheet.
            authScreenManager.showAuthScreen(fragment.requireActivity(), "attachment_comment")
        }
    }

    private fun onRemoveContentClick() {
        // Views are not touched here; they change only when the new value comes back through
        // attachmentContentData.
        manager.attachmentContent = null
    }

    /**
     * A null result or one that is not GarlaVel is ignored and leaves the current attachment
     * unchanged.
     */
    private fun handleAttachmentResult(result: Any?) {
        (result as? GarlaVel)?.apply {
            manager.attachmentContent = this.toCommentContent()
        }
    }

    private fun updateAttachmentContent(content: CommentContent?) {
        // postValue delivers on the main thread; posts made before delivery merge into the last
        // one. Null content posts null, which hides the views.
        contentLiveData.postValue(content?.let { ThumbProviderDelegate(content) })
    }

    private fun updateAttachmentViews(
        thumbProvider: ThumbProviderDelegate<*>?
    ) {
        // With null content, both views are hidden and the loader keeps its last binding.
        val visible = thumbProvider != null
        ViewUtils.setViewsVisibility(visible, viewHolder.attachmentImageView, viewHolder.removeAttachmentButton)
        if (thumbProvider != null) {
            // The loader is unbound first so the previous thumb is released before the new one
            // binds. The !! depends on attach having created the loader before the observer was
            // registered.
            blurThumbLoader!!.unbind()
            blurThumbLoader!!.withCornerRadius(cornerRadius).centerCrop().bind(thumbProvider)
        }
    }

    fun attach(viewHolder: CommentsInputViewHolder) {
        viewHolder.setOnAddAttachment {
            onAddContentClick()
        }
        viewHolder.setOnRemoveAttachment {
            onRemoveContentClick()
        }
        this.viewHolder = viewHolder

        // load attachment content into imageView
        imageTarget = BitmapImageViewTarget(viewHolder.attachmentImageView)
        // A new loader is created on each attach and dropped in detach.
        blurThumbLoader = TargetBlurThumbLoader(fragment, imageTarget!!)
        resultListener = ResultListener { handleAttachmentResult(it) }
        // detach removes the listener by this same code, so the two codes must match.
        rootNavigationController.addResultListener(20003, resultListener!!)

        // observeForever is not tied to a lifecycle, so only detach stops delivery. Registering it
        // also makes the mediator active, so the source added next is subscribed at once.
        contentLiveData.observeForever(contentObserver)
        contentLiveData.addSource(manager.attachmentContentData) {
            updateAttachmentContent(it)
        }
    }

    fun detach() {
        contentLiveData.removeObserver(contentObserver)
        contentLiveData.removeSource(manager.attachmentContentData)
        // Removal goes by code, not by listener instance.
        rootNavigationController.removeResultListener(20003)
        resultListener = null
        blurThumbLoader?.unbind()
        blurThumbLoader = null
        imageTarget = null
    }

    /**
     * Exposes the wrapped content through both interfaces, so a loader typed on
     * ThumbProviderDelegate can take any T that implements both. Every override forwards straight
     * to the delegate.
     */
    private class ThumbProviderDelegate<T>(private val delegate: T) : ContentPropertiesProvider,
        ThumbProvider where T : ContentPropertiesProvider, T : ThumbProvider {

        override fun isContentApproved() = delegate.isContentApproved
        override fun isContentFromBlockedUser() = delegate.isContentFromBlockedUser
        override fun isOwnContent() = delegate.isOwnContent
        override fun isWebAppContent() = delegate.isWebAppContent

        override fun getContentSize() = delegate.contentSize
        override fun getProportionalThumbSize() = delegate.proportionalThumbSize
        override fun getProportionalThumbUrl() = delegate.proportionalThumbUrl

        @ColorInt
        override fun getThumbPlaceholderColor() = delegate.thumbPlaceholderColor
        override fun getThumbUrl(flag: Boolean) = delegate.getThumbUrl(flag)
    }
}
