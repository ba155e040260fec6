/*
 * Runs the flow for sending media into a chat: a permission check, then the system picker, then
 * validation, a preview screen, and finally the upload. attach listens for the permission and pick
 * results. A picked file that passes the size and pixel checks opens a preview screen, and
 * whatever that screen posts under REQUEST_SEND_PRESSED is pushed to the ready-to-upload stream.
 * startUploading rotates the file if needed and hands it to the upload view model. detach removes
 * the send listener and clears the subscriptions, so attach and detach are meant to bracket the
 * host's lifetime.
 */
package mobi.garlavel.messenger2.media

import android.app.Activity
import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.extras.utils.PermissionUtils
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.di.UploadFileToChatViewModel
import mobi.garlavel.messenger2.models.ChatMediaFileType
import mobi.garlavel.profile.wizard.utils.ImageFileValidator
import mobi.garlavel.storage.copyContentFromUriToTempFile
import mobi.garlavel.storage.getFileSize
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
class ChatMediaController @Inject constructor(
        private val context: Context,
        private val rxActivityResultManager: RxActivityResultManager,
        private val rootNavigationController: RootNavigationController,
        private val uploadFileToChatViewModel: UploadFileToChatViewModel,
        private val chatMediaRotator: ChatMediaRotator,
        private val messengerNavigator: NewMessengerNavigator
) {

    companion object {
        /**
         * A picked file whose size is equal to or greater than this limit is rejected in
         * onMediaPicked before any preview opens.
         */
        private val maxFileSize = InformationUnit.MB.toBytes(20)

        /**
         * These request codes route activity results and navigation results to the handlers below,
         * so each one must stay distinct from other codes observed through the same managers.
         */
        const val REQUEST_PERMISSION_READ = 2998
        const val REQUEST_PICK_MEDIA = 2997
        const val REQUEST_SEND_PRESSED = 2936
    }

    /**
     * clear() is used instead of dispose(), so this container stays usable and attach can run
     * again after detach.
     */
    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject replays nothing, so only subscribers already present when a preview result
     * arrives will receive it.
     */
    private val uriReadySubject = PublishSubject.create<LocalMediaData>()
    private val uriReadyObservable: Observable<LocalMediaData> = uriReadySubject

    /**
     * Each call adds another pair of result subscriptions, and these last until detach clears
     * them.
     */
    fun attach() {
        rxActivityResultManager
                .observeResult(REQUEST_PERMISSION_READ)
                .subscribe(this::onReadPermissionResult)
                .addToDisposable(disposables)

        rxActivityResultManager
                .observeResult(REQUEST_PICK_MEDIA)
                .filter(this::isPickResultOk)
                .subscribe(this::onMediaPicked)
                .addToDisposable(disposables)
    }

    fun detach() {
        rootNavigationController.removeResultListener(REQUEST_SEND_PRESSED)
        disposables.clear()
    }

    fun getActiveUploads() = uploadFileToChatViewModel.getCurrentUploads()

    fun getActiveUploadsObservable() = uploadFileToChatViewModel.uploadsObservable

    fun getReadyToUploadObservable() = uriReadyObservable

    /**
     * When permission is missing, the picker opens only after the permission screen returns
     * RESULT_OK, through onReadPermissionResult.
     */
    fun onSendFileMessageClick() {
        if (!hasReadPermission()) {
            messengerNavigator.startReadPermissionActivity(REQUEST_PERMISSION_READ)
        } else {
            messengerNavigator.openPickMediaActivity(REQUEST_PICK_MEDIA)
        }
    }

    /**
     * A remote url with a type is used first. A type other than img, gif or video opens nothing
     * and does not fall back to localUri. For a local uri the viewer is chosen by mime type,
     * anything that is not static or gif is treated as video, and a null mime type opens nothing.
     * Example: url null, local mime "image/png", gives the image viewer.
     */
    fun openViewMediaScreen(url: String?, @ChatMediaFileType type: String?, localUri: String?) {
        if (url != null || localUri != null) {

            if (url != null && type != null) {
                when (type) {
                    "img", "gif" -> {
                        val uri = Uri.parse(url)
                        rootNavigationController.addScreen(
                                "ChatViewImageFragment",
                                ChatViewImageFragment.provideArgumentsBundle(uri),
                                true
                        )
                    }
                    "video" -> {
                        val uri = Uri.parse(url)
                        rootNavigationController.addScreen(
                                "ChatViewVideoFragment",
                                ChatViewVideoFragment.provideArgumentsBundle(uri, false),
                                true
                        )
                    }
                }
            } else if (localUri != null) {
                val mimeType = UriUtils.getMimeType(context, Uri.parse(localUri))

                if (mimeType != null) {
                    if (GarlaVelUtils.isStatic(mimeType) || GarlaVelUtils.isGif(mimeType)) {
                        val uri = Uri.parse(localUri)
                        rootNavigationController.addScreen(
                                "ChatViewImageFragment",
                                ChatViewImageFragment.provideArgumentsBundle(uri),
                                true
                        )
                    } else {
                        val uri = Uri.parse(localUri)
                        rootNavigationController.addScreen(
                                "ChatViewVideoFragment",
                                ChatViewVideoFragment.provideArgumentsBundle(uri, true),
                                true
                        )
                    }
                }
            }
        }
    }

    /**
     * Rotation runs on the io scheduler. Because switchMap is used, a new rotated uri cancels the
     * upload started for the previous one.
     */
    fun startUploading(messageId: String, chatName: String, chatType: Int, originalUri: Uri, startTimeMillis: Long): Observable<UploadState> {
        return chatMediaRotator.rotateFileIfNeeded(originalUri)
                .subscribeOn(Schedulers.io())
                .switchMap { rotatedUri ->
                    uploadMedia(messageId, chatName, chatType, startTimeMillis, rotatedUri)
                }
    }

    private fun uploadMedia(messageId: String, chatName: String, chatType: Int, sendingStartedAt: Long, uri: Uri): Observable<UploadState> {
        // A null path becomes "", which never exists, so an unresolvable uri yields the failure
        // state below instead of an exception.
        val filePath = UriUtils.getFilePath(context, uri)
        val isFileExist = File(filePath ?: "").exists()

        return if (isFileExist) {
            // The upload works on a temp copy of the content rather than on the picked uri itself.
            val file = context.copyContentFromUriToTempFile(uri)
            val mimeType = UriUtils.getMimeType(context, uri)

            // gif is checked before video, and any other mime type, null included, is labelled
            // "pic".
            val chatMediaType = when {
                GarlaVelUtils.isGif(mimeType) -> "gif"
                GarlaVelUtils.isVideo(mimeType) -> "video_clip"
                else -> "pic"
            }

            // The view model's stream may carry states for other messages, so only states for this
            // messageId are passed on. A null mime type is sent as "".
            uploadFileToChatViewModel
                    .uploadImageToChat(file, chatMediaType, mimeType ?: "", messageId, chatName, chatType, sendingStartedAt)
                    .filter(matchesMessageId(messageId))
        } else {
            // status 2 marks a failed upload
            Observable.just(UploadState(
                    messageId,
                    chatName,
                    2,
                    context.getString(R.string.error_api_not_found)
            ))
        }
    }

    private fun matchesMessageId(messageId: String) = { state: UploadState -> state.messageId == messageId }

    private fun onReadPermissionResult(data: ActivityResult.Data) {
        if (data.resultCode == Activity.RESULT_OK) {
            messengerNavigator.openPickMediaActivity(REQUEST_PICK_MEDIA)
        }
    }

    /**
     * This drops cancelled picks and results with no intent, which is what makes the data.data!!
     * in onMediaPicked hold.
     */
    private fun isPickResultOk(it: ActivityResult.Data): Boolean {
        return it.resultCode == Activity.RESULT_OK && it.data != null
    }

    private fun onMediaPicked(data: ActivityResult.Data) {
        // If no uri can be taken from the intent, nothing happens.
        data.data!!.let {
            val uri = UriUtils.getUriFromPickIntent(it)

            uri?.let {
                // Check media's file size
                if (context.getFileSize(uri) >= maxFileSize) {
                    showError(R.string.studio_upload_video_from_device_too_large_error_20mb)
                    return
                }

                // Check image's sizes
                val mimeType = UriUtils.getMimeType(context, uri)
                if (GarlaVelUtils.isStatic(mimeType) || GarlaVelUtils.isGif(mimeType)) {
                    val imageSize = ImageFileValidator.getImageSize(context, uri)
                    // Either side under 200 px is enough to reject the image, so a 300x150 image
                    // fails.
                    if (imageSize.height < 200 || imageSize.width < 200) {
                        showError(R.string.studio_crop_image_too_small_in_pixels_alert)
                        return
                    }
                }

                if (GarlaVelUtils.isStatic(mimeType) || GarlaVelUtils.isGif(mimeType)) {
                    rootNavigationController.addScreen(
                            "ChatPreviewImageFragment",
                            ChatPreviewImageFragment.provideArgumentsBundle(uri),
                            true
                    )
                } else if (GarlaVelUtils.isVideo(mimeType)) {
                    rootNavigationController.addScreen(
                            "ChatPreviewVideoFragment",
                            ChatPreviewVideoFragment.provideArgumentsBundle(uri),
                            true
                    )
                } else {
                    // A mime type that is neither image nor video returns here, before the send
                    // listener is registered.
                    return
                }

                // The preview screen reports the user's choice under REQUEST_SEND_PRESSED, and
                // onMediaResult then forwards it to the upload stream.
                rootNavigationController.addResultListener(
                        REQUEST_SEND_PRESSED,
                        this::onMediaResult
                )
            }
        }
    }

    private fun onMediaResult(any: Any?) {
        // The preview screens must post a LocalMediaData. Any other value makes this cast throw.
        val mediaData = any as LocalMediaData
        uriReadySubject.onNext(mediaData)
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked, and that decides whether the flow starts at the
     * permission screen or goes straight to the picker.
     */
    private fun hasReadPermission(): Boolean {
        return PermissionUtils.checkPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun showError(messageRes: Int) {
        NoteController.toasts().showNotification(context, context.resources.getString(messageRes))
    }
}
