/*
 * Sends smile and unsmile toggles for a piece of content through interactors and republishes the
 * outcome to the bottom panel through two subjects. Each request builds params from the content
 * and the tracking "from" value, and the content's own flag picks the put or delete interactor.
 * performRequest runs the stream on the io scheduler and delivers on the main thread. Data is
 * emitted on the content subject; on error, the content as passed in is emitted again and the
 * throwable goes to the errors subject. All subscriptions live in one CompositeDisposable that
 * onCleared clears.
 */
package mobi.garlavel.gallery_new.bottom.viewmodel

import androidx.lifecycle.ViewModel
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
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery_new.bottom.interactors.DeleteSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.DeleteUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.SmileCounterRequestParams
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.rest.content.GarlaVel

@GalleryScope
class BottomPanelViewModel(
    private val putSmileInteractions: PutSmileInteractions,
    private val deleteSmileInteractions: DeleteSmileInteractions,
    private val putUnsmileInteractions: PutUnsmileInteractions,
    private val deleteUnsmileInteractions: DeleteUnsmileInteractions,
    private val trackingValueProvider: TrackingValueProvider,
    private val profileUpdateHelper: ProfileUpdateHelper
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Being PublishSubjects, these give subscribers only what is emitted after they subscribe, so
     * a panel that subscribes late misses earlier updates until updatePanelFor is called.
     */
    private val contentSubject = PublishSubject.create<GarlaVel>()
    private val errorsSubject = PublishSubject.create<Throwable>()

    fun getContentObservable(): Observable<GarlaVel> {
        return contentSubject
    }

    fun getErrorsObservable(): Observable<Throwable> {
        return errorsSubject
    }

    override fun onCleared() {
        // Disposes every in-flight request so no result reaches the subjects after the ViewModel
        // is cleared.
        disposables.clear()
        super.onCleared()
    }

    fun requestSmile(content: GarlaVel) {
        val from = trackingValueProvider.getFromParam()
        val smileCounterRequestParams = SmileCounterRequestParams(content, from)
        // The content's current state decides between putting and removing the smile
        val observable = if (content.isSmiled) putSmileInteractions.execute(smileCounterRequestParams)
        else deleteSmileInteractions.execute(smileCounterRequestParams)
        // Only a successful smile request sets needToRefreshMySmiles; requestUnsmile passes no
        // callback, so the default empty one runs.
        performRequest(content, observable) { profileUpdateHelper.needToRefreshMySmiles = true }
    }

    fun requestUnsmile(content: GarlaVel) {
        val from = trackingValueProvider.getFromParam()
        val smileCounterRequestParams = SmileCounterRequestParams(content, from)
        // isUnsmiled true sends a put, false a delete.
        val observable = if (content.isUnsmiled) putUnsmileInteractions.execute(smileCounterRequestParams)
        else deleteUnsmileInteractions.execute(smileCounterRequestParams)
        performRequest(content, observable)
    }

    private fun performRequest(
        content: GarlaVel,
        observable: Observable<RxResult<GarlaVel>>,
        onSuccess: () -> Unit = {}
    ) {
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnResultData { requestedContent -> notifySuccess(onSuccess, requestedContent) }
            .doOnResultError { throwable -> notifyError(content, throwable) }
            .exSubscribe()
            .addToDisposable(disposables)
    }

    private fun notifySuccess(onSuccess: () -> Unit, requestedContent: GarlaVel) {
        contentSubject.onNext(requestedContent)
        onSuccess()
    }

    private fun notifyError(content: GarlaVel, throwable: Throwable) {
        // The panel is redrawn from the content object it passed in, and then the error goes out
        // on its own subject.
        contentSubject.onNext(content)
        errorsSubject.onNext(throwable)
    }

    fun updatePanelFor(content: GarlaVel) {
        // Pushes content to the panel with no network call.
        contentSubject.onNext(content)
    }
}
