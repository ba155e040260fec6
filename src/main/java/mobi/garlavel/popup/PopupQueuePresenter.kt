/*
 * Chooses at most one popup presenter to attach to a view by checking the criteria one after
 * another in map order. attach joins each criterion's readiness stream into one stream and stops
 * at the first true status. It then attaches the matching presenter on the main thread and stores
 * it in currentPresenter so detach can release it. If no criterion reports true within the
 * timeout, the error path calls detach, which disposes the stream and detaches any attached
 * presenter.
 */
package mobi.garlavel.popup

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.arch.view.PopupPresenter
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.forceupdate.ForceUpdatePopupCriterion
import mobi.garlavel.forceupdate.di.ForceUpdatePresenter
import mobi.garlavel.locationpopup.LocationPermissionPopupCriterion
import mobi.garlavel.locationpopup.di.LocationPermissionPresenter

/**
 * Presenter implementation (order sensitive queue)
 * dependency inversion within view via criterion interface
 * too long to show -> dismiss
 * evaluate each time on view bind events only
 */
@FragmentScope
class PopupQueuePresenter @VisibleForTesting constructor(private val popupCriteria: Map<Presenter, PopupCriterion>) : Presenter {

    /**
     * Map order sets the queue priority: force update is checked before location permission,
     * because mapOf keeps insertion order.
     */
    @Inject
    constructor(
            @ForceUpdatePresenter forceUpdatePresenter: Presenter,
            @LocationPermissionPresenter locationPermissionPresenter: Presenter,
            forceUpdatePopupCriterion: ForceUpdatePopupCriterion,
            locationPermissionPopupCriterion: LocationPermissionPopupCriterion) :
            this(mapOf(forceUpdatePresenter to forceUpdatePopupCriterion,
                    locationPermissionPresenter to locationPermissionPopupCriterion))

    /**
     * Kept so that a repeated attach or a detach can dispose a check that is still pending.
     */
    private var subscription: Disposable? = null
    private var currentPresenter: Presenter? = null

    companion object {
        /**
         * The five seconds run until the first true status reaches the timeout operator, because
         * false statuses are filtered out before it.
         */
        val POPUP_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5)

        private fun createPresenterWithStatus(presenter: Presenter, canShowPopup: Boolean) =
                PresenterWithStatus(presenter, canShowPopup)

        private fun canShowPresenter(status: PresenterWithStatus) = status.canShow

        private fun shouldShowPresenter(status: PresenterWithStatus) = status.canShow

        private fun attachPresenter(presenterQueue: PopupQueuePresenter, view: View, args: Bundle, status: PresenterWithStatus) {
            status.presenter
                    .apply { attach(view, args) }
                    .let { presenterQueue.currentPresenter = it }
        }

        /**
         * The error itself is dropped, so any failure, including the timeout, ends the queue with
         * no popup attached.
         */
        private fun onPopupError(presenterQueue: PopupQueuePresenter, error: Throwable) {
            presenterQueue.detach()
        }
    }

    override fun attach(view: View, args: Bundle) {
        //keeping same presenters order just changing type via canShowPopup status
        //  obs(A), obs(B), obs(C)
        //    -map>
        //      obs(f(A)), obs(f(B)), obs(f(C))


        popupCriteria.map { entry ->
            entry.value.canShowPopup()
                    .map { canShowPopup -> createPresenterWithStatus(entry.key, canShowPopup) }
        }.let { Observable.concat(it) }
                .takeUntil { canShowPresenter(it) } //else next every time
                .filter { shouldShowPresenter(it) } //else next and presenter stale ignored
                .timeout(POPUP_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .also { subscription?.safeDispose() }
                .subscribe(
                        { attachPresenter(this, view, args, it) },
                        { onPopupError(this, it) })
                .let { subscription = it }
    }

    override fun detach() {
        subscription
                ?.apply {
                    this?.safeDispose()
                    subscription = null
                }

        // Only the presenter chosen by attach is detached here; the other presenters in the map
        // were never attached.
        currentPresenter?.detach()
        currentPresenter = null
    }

    //region Single responsibility but encapsulates by introducing additional dependency to children
    fun updateNotificationPadding(actionBarOverlay: Int) {
        // Only keys that are PopupPresenter receive the padding, converted from Int to Float; all
        // other presenters are skipped.
        popupCriteria.keys.filterIsInstance<PopupPresenter>()
                .forEach { p ->
                    p.updateNotificationPadding(actionBarOverlay.toFloat())
                }
    }
    //endregion

    //region Presenter for encapsulation and data representation
    private data class PresenterWithStatus(
            val presenter: Presenter,
            val canShow: Boolean
    )
    //endregion
}
