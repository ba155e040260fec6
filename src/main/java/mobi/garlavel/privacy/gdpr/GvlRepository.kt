package mobi.garlavel.privacy.gdpr

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.rest.gdpr.Gvl
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest

/**
 * Loads the global vendor list for the GDPR consent screen. A list once loaded is kept for the
 * process; a failed load is answered as an error result, so the screen can offer a retry.
 */
class GvlRepository(private val timeToStartController: TimeToStartController) {

    @Volatile
    private var cachedGvl: Gvl? = null

    fun loadGvl(): Observable<RxResult<Gvl>> {
        cachedGvl?.let { return Observable.just(RxResult(it)) }
        return GarlaVelPrivacyRequest.Privacy.getGvl()
            .map { response -> checkNotNull(response.data) { "empty gvl response" } }
            .doOnSubscribe { startTimer() }
            .doOnNext { cachedGvl = it }
            .doFinally { stopTimer() }
            .map { RxResult(it) }
            .onErrorReturn { RxResult<Gvl>(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun startTimer() {
        if (timeToStartController.isStopped(TimeGapType.GVL)) {
            timeToStartController.start(TimeGapType.GVL)
        }
    }

    private fun stopTimer() {
        if (timeToStartController.isStarted(TimeGapType.GVL)) {
            timeToStartController.stop(TimeGapType.GVL)
        }
    }
}
