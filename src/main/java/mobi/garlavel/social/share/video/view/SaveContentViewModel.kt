/*
 * Tracks the content the user chose to save, so the choice survives this object being torn down.
 * prepare records the content and savePrepared passes it to NoDialogUIController. onCleared writes
 * the content to the repository and stores its id in prefs. init reads them back. When the shared
 * saving LiveData reports completion, the stored id and the in-memory content are cleared.
 */
package mobi.garlavel.social.share.video.view

import androidx.lifecycle.Observer
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.model.ContentSaver
import mobi.garlavel.social.share.video.model.ContentSavingRepository
import mobi.garlavel.social.share.video.model.entities.ProgressData
import mobi.garlavel.social.share.video.view.empty.NoDialogUIController

@GalleryScope
class SaveContentViewModel @Inject constructor(
        private val prefs: Prefs,
        private val contentSavingRepository: ContentSavingRepository,
        private val contentSaver: ContentSaver,
        private val noDialogUIController: NoDialogUIController
) {

    /**
     * Set by prepare or restored in init, and cleared on completion or after onCleared persists
     * it.
     */
    var savingContent: GarlaVel? = null
        private set

    private val savingObserver: Observer<ProgressData> = Observer(::onSavingProgress)

    init {
        // This id is written by onCleared; the repository lookup blocks the constructing thread.
        val savingContentId: String? = prefs.getString(SAVING_CONTENT_ID_KEY, null)
        if (savingContentId != null) {
            val content = contentSavingRepository.getContent(savingContentId)
                    .blockingFirst()
                    .result
            // If the id matches no stored content, savingContent stays null and the prefs entry is
            // left in place.
            if (content != null) {
                savingContent = content
            }
        }
        // observeForever is not tied to any lifecycle, so onCleared must remove the observer.
        contentSaver.contentSavingLiveData.observeForever(savingObserver)
    }

    fun onCleared() {
        contentSaver.contentSavingLiveData.removeObserver(savingObserver)
        savingContent?.let { content ->
            ThreadsUtils.runOnWorkerThread(Runnable {
                contentSavingRepository.putContent(content)
            })
            prefs.putString(SAVING_CONTENT_ID_KEY, content.id)
            savingContent = null
        }
    }

    fun prepare(content: GarlaVel) {
        savingContent = content
    }

    fun savePrepared(from: String) {
        val content = savingContent
        if (content == null) {
            // Reached when savePrepared is called before prepare, or after completion has cleared
            // the content.
            Assert.fail("No content is prepared to save")
        } else {
            noDialogUIController.onSaveStarted(content, from)
        }
    }

    private fun onSavingProgress(progressData: ProgressData?) {
        val savingContent = this.savingContent
        // Any completed progress clears the state; the completed item's id is not compared with
        // savingContent.
        if (progressData?.isComplete == true && savingContent != null) {
            prefs.remove(SAVING_CONTENT_ID_KEY)
            this.savingContent = null
        }
    }

    private companion object {
        const val SAVING_CONTENT_ID_KEY = "mobi.garlavel.app.Prefs.SAVING_CONTENT_ID_KEY"
    }
}
