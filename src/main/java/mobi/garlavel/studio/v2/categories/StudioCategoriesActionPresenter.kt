/*
 * Runs the publish step of the studio categories screen: a publish tap or an OK result from the
 * verification screen sets the view model's selection-done flag, and each true value starts
 * publication. The content read from the arguments gets the selected categories, goes through the
 * restrictions controller, is tracked, then uploaded behind a progress dialog, and finally opens
 * upload progress if a publication id came back. A failure resets the flag, reports a categorized
 * error and resubscribes so a later tap can retry. The stored content lives between attach and
 * detach and is used only for back tracking.
 */
package mobi.garlavel.studio.v2.categories

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesViewModel
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions

class StudioCategoriesActionPresenter @Inject constructor(
    activity: Activity,
    authSessionManager: AuthSessionManager,
    private val rxActivityResultManager: RxActivityResultManager,
    studioCriterion: StudioCriterion,
    private val studioRestrictionsController: StudioRestrictionsController,
    private val studioUploadInteractions: StudioUploadInteractions,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val studioErrorConsumer: StudioErrorConsumer,
    private val categoriesViewModel: Lazy<PublishMemeCategoriesViewModel>,
    private val studioAnalyticsManager: StudioAnalyticsManager,
) : SimpleViewPresenter() {
    private var publishContent: StudioPublishContent? = null

    private fun observeVerificationResult() {
        // 376 is the request code of the verification screen
        val disposable = rxActivityResultManager.observe(376)
            .filter { it.isResultOk() }
            .doOnNext { it.onVerificationResult() }.subscribe()
        getDisposables().add(disposable)
    }

    /**
     * Only a data result with RESULT_OK counts; any other result is dropped by the filter.
     */
    private fun ActivityResult.isResultOk() = this is ActivityResult.Data && resultCode == Activity.RESULT_OK

    private fun ActivityResult.onVerificationResult() {
        completeCategoriesSelection()
    }

    /**
     * Uploads on the io scheduler and delivers results on the main thread. The inner
     * subscribeOn(main) puts the show call in doOnSubscribe on the main thread, and the dialog is
     * hidden on the first value or on error.
     */
    @WorkerThread
    @Throws(FileNotFoundException::class)
    private fun uploadContent(content: StudioPublishContent): Observable<Unit> =
        studioUploadInteractions.uploadContent(content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { contentProgressDialogController.show(true) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnError { contentProgressDialogController.hide(true) }
            .doOnNext { contentProgressDialogController.hide(true) }
            .switchMap { navigateToUploadProgress(content, it) }

    /**
     * A publication id of 0 skips navigation and emits a single Unit. For any other id the second
     * argument marks a scheduled post: a scheduledPostDateTimeSec of -1 gives false, and any other
     * value, such as 1700, gives true.
     */
    private fun navigateToUploadProgress(content: StudioPublishContent, publicationId: Long) =
        if (publicationId != 0L) {
            studioUploadInteractions.navigateToMonoGalleryUploadProgress(
                publicationId,
                content.scheduledPostDateTimeSec != -1L
            )
        } else Observable.just(Unit)

    /**
     * Resolves the lazy view model on each access rather than when the presenter is built.
     */
    private val viewModel: PublishMemeCategoriesViewModel
        get() = categoriesViewModel.get()

    private fun completeCategoriesSelection() {
        viewModel.isCategoriesSelectionDone = true
    }

    /**
     * Only true values start publication, and each switchMap drops the previous inner stream when
     * a new value arrives. retry() resubscribes after an error, so the chain outlives a failed
     * upload instead of ending.
     */
    private fun observeSelectionDone(content: StudioPublishContent) {
        val disposable: Disposable =
            viewModel.isCategoriesSelectionDoneChanges
            .filter { it }
            .map { content.withSelectedCategories() }
            .switchMap { proceedPublication(it) }
            .switchMap { trackAndPublish(it) }
            .doOnError { error -> onPublishError(content, error) }
            .retry()
            .subscribe()
        getDisposables().add(disposable)
    }

    /**
     * Copies the content with the categories currently held by the view model, so the arguments'
     * instance is never changed.
     */
    private fun StudioPublishContent.withSelectedCategories(): StudioPublishContent =
        copy(categories = viewModel.selectedCategories)

    private fun proceedPublication(content: StudioPublishContent) =
        studioRestrictionsController.proceedPublication(content)

    private fun trackAndPublish(content: StudioPublishContent): Observable<Unit> {
        studioAnalyticsManager.trackStudioNextTapped(content, "categories")
        return uploadContent(content).subscribeOn(Schedulers.io())
    }

    /**
     * Sets the flag back to false so that a later publish tap sets it to true again. It then wraps
     * the error with the analytics type mapped from the content's mime type and the "categories"
     * step name.
     */
    private fun onPublishError(content: StudioPublishContent, error: Throwable) {
        viewModel.isCategoriesSelectionDone = false
        val type: String = StudioAnalyticsManager.mapTypeForAnalytics(content.content.mimeType)
        val studioFlowError =
            StudioAnalyzableException(error, type, "categories")
        studioErrorConsumer.accept(studioFlowError)
    }

    private fun bindPublishButton() {
        // Throws if the view holder has no container view or that view lacks R.id.tvPublish.
        val publishView: View = getViewHolder().containerView?.findViewById<View>(R.id.tvPublish)!!
        val disposable: Disposable =
            publishView.clicks().subscribe { onPublishClicked(it) }
        getDisposables().add(disposable)
    }

    private fun onPublishClicked(any: Unit) {
        completeCategoriesSelection()
    }

    /**
     * Tracks the back tap only while content is attached, and always returns false.
     */
    fun back(): Boolean {
        publishContent?.run {
            studioAnalyticsManager.trackStudioBackTapped(this, "categories")
        }
        return false
    }

    /**
     * Stores the content before it sets up the subscriptions. The content must be under
     * STUDIO_PUBLISH_CONTENT_KEY, or the cast fails.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        contentProgressDialogController.attach()
        val content: StudioPublishContent =
            args.get(StudioCategoriesFragment.STUDIO_PUBLISH_CONTENT_KEY) as StudioPublishContent
        publishContent = content
        bindPublishButton()
        observeSelectionDone(content)
        observeVerificationResult()

    }

    /**
     * Clears the content so that back() stops tracking, and detaches the dialog controller
     * attached in attachInternal.
     */
    override fun NewBaseControllerViewHolder.detachInternal() {
        publishContent = null
        contentProgressDialogController.detach()
    }

}
