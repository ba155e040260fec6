/*
 * Runs actions on a content item (pin toggling, republish toggling, deletion and abuse reports) as
 * background requests and reports the outcomes through four hot streams. Each action builds an
 * Observable of RxResult, subscribes on the io scheduler, observes on the main thread, and routes
 * the data and error branches to private handlers that push into the subjects. Pin and republish
 * share subscribeRequest, which on success also marks the profile grid for refresh and sends a
 * local refresh_receiver broadcast. Every subscription is held in one composite until onCleared.
 */
package mobi.garlavel.social.share.actions.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.doOnResultData
import co.`milavia`.bricks.utils.doOnResultError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.delete.DeleteContentInteractions
import mobi.garlavel.social.share.actions.pin.DeletePinInteractions
import mobi.garlavel.social.share.actions.pin.PutPinInteractions
import mobi.garlavel.social.share.actions.report.ReportContentInteractions
import mobi.garlavel.social.share.actions.report.ReportContentParams
import mobi.garlavel.social.share.actions.republish.DeleteRepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishedCounterRequestParams
import mobi.garlavel.social.share.actions.republish.RepublishedIdCriterion

class SharingActionsViewModel(
    private val context: Context,
    private val republishedIdCriterion: RepublishedIdCriterion,
    private val republishInteraction: RepublishInteraction,
    private val deleteRepublishInteraction: DeleteRepublishInteraction,
    private val putPinInteractions: PutPinInteractions,
    private val deletePinInteractions: DeletePinInteractions,
    private val deleteContentInteractions: DeleteContentInteractions,
    private val trackingValueProvider: TrackingValueProvider,
    private val reportContentInteractions: ReportContentInteractions,
    private val profileUpdateHelper: ProfileUpdateHelper
) : ViewModel() {

    /**
     * Holds every request subscription started by the action methods, so onCleared can stop them
     * all at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * These are PublishSubjects, so an observer sees only emissions made after it subscribes;
     * nothing is replayed to late subscribers.
     */
    private val contentSubject: PublishSubject<GarlaVel> = PublishSubject.create()
    /**
     * Shared by every action, so the error alone does not show which request failed.
     */
    private val errorsSubject: PublishSubject<Throwable> = PublishSubject.create()
    private val deleteContentSubject: PublishSubject<GarlaVel> = PublishSubject.create()
    private val abuseContentSubject: PublishSubject<GarlaVel> = PublishSubject.create()

    /**
     * Observable will emit an object when content was deleted successfully
     */
    val deleteContentObservable: Observable<GarlaVel> = deleteContentSubject

    /**
     * Observable will emit an object when content was reported successfully
     */
    val abuseContentObservable: Observable<GarlaVel> = abuseContentSubject

    /**
     * Observable will emit an object when content was saved successfully.
     * It represents pinned, republished status
     */
    val contentObservable: Observable<GarlaVel> = contentSubject

    val errorsObservable: Observable<Throwable> = errorsSubject

    /**
     * clear disposes every pending request so its handlers no longer run; the subjects are left
     * open, not completed.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Pin/Unpin content.
     * Emits an content to [contentObservable] object if operation was processed successfully
     * Emits an content to [contentObservable] object and error to [errorsObservable] if errors
     */
    fun pin(content: GarlaVel) {
        // The is_pinned flag picks the request: true sends the put-pin interaction and false sends
        // the delete-pin one. Both then go through the same subscribeRequest path.
        val contentRequest = if (content.is_pinned) {
            putPinInteractions.execute(content)
        } else {
            deletePinInteractions.execute(content)
        }
        subscribeRequest(content, contentRequest) {
            // This callback runs after contentSubject has emitted. It marks the profile grid stale
            // and notifies local receivers registered for the refresh_receiver action.
            profileUpdateHelper.needToRefreshProfileGrid = true
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("refresh_receiver"))
        }
    }

    /**
     * Delete content request.
     * Emits an object to [deleteContentObservable] object if operation was processed successfully
     * Emits an error to [errorsObservable] object if errors
     */
    fun delete(content: GarlaVel) {
        // Unlike pin and republish, delete skips subscribeRequest, so on failure only the error is
        // emitted and contentObservable gets nothing.
        deleteContentInteractions.execute(content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnResultData { onContentDeleted(it) }
            .doOnResultError { onDeleteError(it) }
            .exSubscribe()
            .addToDisposable(disposables)
    }

    private fun onContentDeleted(content: GarlaVel) {
        deleteContentSubject.onNext(content)
        // Deletion marks the profile grid but, unlike pin and republish, sends no refresh_receiver
        // broadcast.
        profileUpdateHelper.needToRefreshProfileGrid = true
    }

    private fun onDeleteError(error: Throwable) {
        errorsSubject.onNext(error)
    }

    /**
     * Sending report request
     * Emits an object when content was abused to [abuseContentObservable]  object if operation was processed successfully
     * Emits an error to [errorsObservable] object if errors
     */
    fun report(content: GarlaVel, abuseReason: String) {
        // The from and category values are read at call time, so the report carries whatever the
        // tracking provider holds when report is called.
        val fromParam = trackingValueProvider.fromParam
        val category = trackingValueProvider.category
        val onAbuseContentRequest = ReportContentParams(content, abuseReason, fromParam, category)
        reportContentInteractions.execute(onAbuseContentRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnResultData { onContentAbused(it) }
            .doOnResultError { onAbuseError(it) }
            .exSubscribe()
            .addToDisposable(disposables)
    }

    private fun onContentAbused(content: GarlaVel) {
        abuseContentSubject.onNext(content)
    }

    private fun onAbuseError(error: Throwable) {
        errorsSubject.onNext(error)
    }

    /**
     * Republish/delete republish request.
     * Emits an content to [contentObservable] object if operation was processed successfully
     * Emits an content to [contentObservable] object and error to [errorsObservable] if errors
     */
    fun republish(content: GarlaVel) {
        // When isRepublished is true, the id comes from republishedIdCriterion and the republish
        // interaction runs. Otherwise the item's own id goes to the delete-republish interaction.
        // Both branches pass the same from-value and isNeedUpdateId flag.
        val contentRequest = if (content.isRepublished) {
            val id = republishedIdCriterion.getIdForRepublish(content)
            val requestParams = RepublishedCounterRequestParams(
                content,
                id,
                trackingValueProvider.fromParam,
                republishedIdCriterion.isNeedUpdateId()
            )
            republishInteraction.execute(requestParams)
        } else {
            val requestParams = RepublishedCounterRequestParams(
                content,
                content.id,
                trackingValueProvider.fromParam,
                republishedIdCriterion.isNeedUpdateId()
            )
            deleteRepublishInteraction.execute(requestParams)
        }
        subscribeRequest(content, contentRequest) {
            profileUpdateHelper.needToRefreshProfileGrid = true
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("refresh_receiver"))
        }
    }

    /**
     * Common pipeline for the toggle actions: the request runs on the io scheduler, the handlers
     * run on the main thread, and onSuccess runs only on the data branch.
     */
    private fun subscribeRequest(
        content: GarlaVel,
        request: Observable<RxResult<GarlaVel>>,
        onSuccess: () -> Unit
    ) {
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnResultData { onRequestSuccess(onSuccess, it) }
            .doOnResultError { onRequestError(content, it) }
            .exSubscribe()
            .addToDisposable(disposables)
    }

    /**
     * The content is emitted before onSuccess runs, so observers see the new state before the
     * refresh broadcast goes out.
     */
    private fun onRequestSuccess(onSuccess: () -> Unit, content: GarlaVel) {
        contentSubject.onNext(content)
        onSuccess.invoke()
    }

    /**
     * On failure the original item is still emitted to contentObservable before the error. For
     * example, a failed pin yields one content emission followed by one error emission.
     */
    private fun onRequestError(content: GarlaVel, error: Throwable) {
        contentSubject.onNext(content)
        errorsSubject.onNext(error)
    }
}
