/*
 * Uploads a file for a chat message, then polls the backend task every 1.5 seconds until its state
 * is no longer "pending", turning each response into an UploadState that is pushed to one shared
 * subject. A message id is held in currentUploads while its upload runs, so a repeated call does
 * not start a second upload; when the stream ends the id is dropped and the temp file deleted.
 * Status 1 leads to analytics and a refresh of the stored message, while status 2 or a stream
 * error marks the message failed. Both repository updates are skipped for chat names in
 * activeChats. Every upload subscription is kept in a CompositeDisposable that onCleared clears.
 */
package mobi.garlavel.messenger2.di

import android.os.SystemClock
import androidx.collection.ArraySet
import androidx.lifecycle.ViewModel
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.messenger2.media.UploadState
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesRepository
import mobi.garlavel.rest.content.TaskInfo
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

@ActivityScope
class UploadFileToChatViewModel @Inject constructor(
    private val messagesRepository: ChatMessagesRepository,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val chatBackendFacade: ChatBackendFacade
) : ViewModel() {

    /**
     * States from every upload pass through this one subject, each tagged with its message id and
     * chat name; as a PublishSubject it does not replay, so a subscriber misses states emitted
     * before it subscribed.
     */
    private val uploadsSubject = PublishSubject.create<UploadState>()
    val uploadsObservable: Observable<UploadState> = uploadsSubject
    private val disposables = CompositeDisposable()
    /**
     * Read and written only inside synchronized(currentUploads), because cleanUpUpload can run on
     * a different thread from the caller.
     */
    private val currentUploads = ArrayList<String>()
    private val activeChats = ArraySet<String>()

    /**
     * Returns a copy taken under the lock, so the caller can iterate it while uploads start or
     * finish.
     */
    fun getCurrentUploads(): List<String> = synchronized(currentUploads) { currentUploads.toMutableList() }

    /**
     * Uploads file to chat and returns observable of upload states.
     */
    fun uploadImageToChat(
        tmpFile: File,
        contentType: String,
        mime: String,
        messageId: String,
        chatName: String,
        chatType: Int,
        startTimeMillis: Long
    ): Observable<UploadState> {
        // The check and the add share one lock, so two calls with the same messageId cannot both
        // get past this block.
        synchronized(currentUploads) {
            if (currentUploads.contains(messageId)) {
                return uploadsSubject
            }
            currentUploads.add(messageId)
        }
        // takeUntil passes on the first non-pending response and then completes; for example
        // pending, pending, success gives states 0, 0, 1 and the stream ends.
        val disposable = GarlaVelRestRequestRx.NewChats
            .uploadContentInChat(contentType, mime, tmpFile, messageId)
            .subscribeOn(Schedulers.io())
            .switchMap(::pollUploadStatus)
            .takeUntil(::isUploadFinished)
            .map { response -> toUploadState(messageId, chatName, this, response) }
            .doFinally { cleanUpUpload(this, messageId, tmpFile) }
            .exSubscribe(
                { state -> onUploadStateChanged(this, chatName, chatType, mime, startTimeMillis, messageId, state) },
                { throwable -> onUploadError(this, messageId, chatName, throwable) }
            )
        // Clearing disposables cancels a running upload, and doFinally still runs on disposal, so
        // the id is released and the file deleted.
        disposable.addToDisposable(disposables)
        return uploadsSubject
    }

    /**
     * Unlike toUploadState, which uses an empty string, this passes null as the error description.
     */
    private fun onUploadError(viewModel: UploadFileToChatViewModel, clientMessageId: String, chatName: String, throwable: Throwable) {
        viewModel.uploadsSubject.onNext(UploadState(clientMessageId, chatName, 2, null))
        viewModel.chatAnalyticsManager.trackChatMessageSendError()
        viewModel.markMessageFailed(clientMessageId, chatName)
    }

    fun addActiveChat(chatName: String) {
        activeChats.add(chatName)
    }

    fun removeActiveChat(chatName: String) {
        activeChats.remove(chatName)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun onUploadStateChanged(viewModel: UploadFileToChatViewModel, chatName: String, chatType: Int, mime: String, startTimeMillis: Long, clientMessageId: String, state: UploadState) {
        viewModel.uploadsSubject.onNext(state)
        // The send time is SystemClock.elapsedRealtime minus startTimeMillis, so the caller must
        // take startTimeMillis from the same clock.
        if (state.status == 1) {
            viewModel.chatAnalyticsManager.trackFileMessageSent(chatName, chatType, mime)
            viewModel.chatAnalyticsManager.trackChatMessageSendTime(chatName, chatType, mime, SystemClock.elapsedRealtime() - startTimeMillis)
            viewModel.refreshMessageInfo(clientMessageId, chatName)
        }
        if (state.status == 2) {
            viewModel.markMessageFailed(clientMessageId, chatName)
        }
    }

    private fun toUploadState(clientMessageId: String, chatName: String, viewModel: UploadFileToChatViewModel, response: RestResponse<TaskInfo>): UploadState {
        val info = response.data
        val mappedState = viewModel.mapTaskState(info)
        // A missing error_description becomes an empty string.
        return UploadState(clientMessageId, chatName, mappedState, info.error_description ?: "")
    }

    /**
     * Each 1.5 seconds ping backend to know the upload status.
     * Emits the current upload status.
     */
    private fun pollUploadStatus(taskInfo: RestResponse<TaskInfo>): ObservableSource<RestResponse<TaskInfo>> = Observable
            .interval(0, 1500, TimeUnit.MILLISECONDS)
            .map { extractTaskId(taskInfo, it) }
            .concatMap(::fetchUploadStatus)

    /**
     * The interval tick is ignored, so every poll asks about the same task id taken from the
     * upload response.
     */
    private fun extractTaskId(taskInfo: RestResponse<TaskInfo>, _unused: Long) = taskInfo.data.id

    /**
     * Used through concatMap, so one status request must finish before the next starts, and a slow
     * reply pushes back the following poll.
     */
    private fun fetchUploadStatus(taskId: String) = GarlaVelRestRequestRx.Content.getUploadStatusRx(taskId)

    /**
     * Filter pending upload requests.
     * @return - true if upload finished.
     */
    private fun isUploadFinished(response: RestResponse<TaskInfo>) = response.data.state != "pending"

    private fun markMessageFailed(clientMessageId: String, chatName: String) {
        // Returns early while the chat name is in activeChats, so the stored status is left
        // unchanged.
        if (activeChats.contains(chatName)) {
            return
        }
        messagesRepository.updateMessageStatus(clientMessageId, 2).subscribe()
    }

    /**
     * Status codes used across this class: "success" gives 1, "pending" gives 0, and any other
     * state, unknown ones included, gives 2 (failed).
     */
    private fun mapTaskState(info: TaskInfo) = when (info.state) {
        "success" -> 1
        "pending" -> 0
        else -> 2
    }

    /**
     * Runs on completion, error or disposal; removing the id lets a later call with the same
     * messageId start a new upload.
     */
    private fun cleanUpUpload(viewModel: UploadFileToChatViewModel, clientId: String, tmpFile: File) {
        synchronized(viewModel.currentUploads) { viewModel.currentUploads.remove(clientId) }
        tmpFile.delete()
    }

    /**
     * Marks the message as sent and replaces it with the message info loaded from the backend.
     */
    private fun refreshMessageInfo(clientMsgId: String, chatId: String) {
        if (activeChats.contains(chatId)) {
            return
        }
        // Sets the stored message's timestamp to the device clock and its status to 0.
        messagesRepository.updateMessageTimestampAndStatus(clientMsgId, System.currentTimeMillis(), 0).subscribe()
        // Loads the server copy of the message on the io scheduler and saves it under chatId,
        // replacing the local entry; failures go to SoftAssert.fail.
        chatBackendFacade.loadMessageInfo(clientMsgId).subscribeOn(Schedulers.io()).safeResponseSubscribe(
                { response -> messagesRepository.saveNewMessageOrReplace(response.message.toEntity(chatId)) },
                { SoftAssert.fail(it) }
        )
    }

    companion object
}
