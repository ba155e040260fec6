/*
 * Drives the storage picking screen: it loads the device media list into the shared view model and
 * turns each chosen item into content ready for editing. On attach it first subscribes to choices,
 * then loads media either at once, when the library criterion is on, or only after the storage
 * permission result comes back OK. A choice passes through the restrictions check and a copy for
 * editing on an IO thread, then opens editing on the main thread, with a progress view shown in
 * between. Failures go to the error consumer and to analytics under the "choose" label.
 */
package mobi.garlavel.studio.v2.pick.storage.main.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.RxActivityResultManager
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.pick.main.interactions.StudioContentChoiceInteractions
import mobi.garlavel.studio.v2.pick.storage.main.interactions.MediaContentChoiceInteractions
import mobi.garlavel.studio.v2.pick.storage.main.provider.StorageContentProvider
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel

class StudioStorageContentPresenter @Inject constructor(
        private val rxActivityResultManager: RxActivityResultManager,
        private val studioCriterion: StudioCriterion,
        private val storageContentProvider: StorageContentProvider,
        private val mediaContentChoiceInteractions: MediaContentChoiceInteractions,
        private val studioContentChoiceInteractions: StudioContentChoiceInteractions,
        private val studioErrorConsumer: StudioErrorConsumer,
        private val studioAnalyticsManager: StudioAnalyticsManager,
        private val studioRestrictionsController: StudioRestrictionsController,
        private val studioStorageViewModel: Lazy<StudioStorageViewModel>
) : SimpleViewPresenter() {

    private val storageViewModel: StudioStorageViewModel
        get() = studioStorageViewModel.get()

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // Subscribing to choices before loading means the choice stream is already live by the
        // time any media is shown.
        subscribeToChosenContent()
        if (studioCriterion.isLibraryEnabled()) {
            loadStorageMedia()
        } else {
            observeStoragePermission()
        }
    }

    fun back(): Boolean {
        studioAnalyticsManager.trackStudioBackTapped("choose")
        return false
    }

    private fun subscribeToChosenContent() {
        // Kept outside the chain so the error handler can label a failure with the item that
        // caused it, and so the value survives the resubscription done by retry.
        var lastChosenContent: StudioMediaContent? = null
        mediaContentChoiceInteractions.chosenMediaContentChanges
                .doOnNext {
                    lastChosenContent = it
                    ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.gProgress), true)
                }
                .switchMap {
                    studioRestrictionsController
                            .proceedContent(it, isContentLoaded = true)
                }
                .switchMap {
                    studioContentChoiceInteractions
                            .copyContentForEditing(it)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.gProgress), false) }
                .doOnError { error ->
                    ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.gProgress), false)
                    // With no choice seen yet, the analytics type falls back to that of
                    // "text/plain", and the tracked id and source fall back to "Unknown" and
                    // "photos".
                    studioErrorConsumer.accept(
                            StudioAnalyzableException(
                                    error,
                                    StudioAnalyticsManager.mapTypeForAnalytics(lastChosenContent?.mimeType ?: "text/plain"),
                                    "choose"
                            )
                    )
                    studioAnalyticsManager.trackStudioContentChoosed(
                            "error",
                            lastChosenContent?.id ?: "Unknown",
                            lastChosenContent?.source ?: "photos"
                    )
                }
                // keep listening for further choices after a failure
                .retry()
                .subscribe { content -> studioContentChoiceInteractions.goToEditing(content) }
                .addDisposable()
    }

    /**
     * Each OK result for this request code starts a fresh media load, so repeated grants reload
     * the list; any other result code is ignored.
     */
    private fun observeStoragePermission() {
        // 8372 is the storage permission request code
        rxActivityResultManager.observeResult(8372)
                .doOnNext { event ->
                    if (event.resultCode == Activity.RESULT_OK) {
                        loadStorageMedia()
                    }
                }
                .subscribe()
                .addDisposable()
    }

    private fun loadStorageMedia() {
        // The query runs on an IO thread and its result is handed to the view model on the main
        // thread; a failure is reported with the "text/plain" type, as there is no chosen item to
        // take a type from.
        storageContentProvider.getMediaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ storageViewModel.setCurrentStorage(it) }, { error ->
                    studioErrorConsumer.accept(
                            StudioAnalyzableException(
                                    error,
                                    StudioAnalyticsManager.mapTypeForAnalytics("text/plain"),
                                    "choose"
                            )
                    )
                })
                .addDisposable()
    }
}
