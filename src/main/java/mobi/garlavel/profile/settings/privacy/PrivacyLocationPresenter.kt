/*
 * Drives the location-sharing switch on a privacy settings screen. On attach, the switch and its
 * hint are shown only when geo features are enabled, and the switch starts from the cached
 * preference. Each debounced click becomes the requested state. Turning sharing off first asks the
 * repository to delete the stored location, and the switch is disabled until that request ends.
 * The final state is then written to the switch and the preference cache, and it starts or stops
 * the geo sender; the click subscription is registered with addDisposable.
 */
package mobi.garlavel.profile.settings.privacy

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.RxResult
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.GeoSender
import mobi.garlavel.map.cache.MapsPrefsCache
import mobi.garlavel.view.settings.SettingsItemLayout

class PrivacyLocationPresenter @Inject constructor(private val geoCriterion: GeoCriterion,
                                                   private val geoSender: GeoSender,
                                                   private val geoRepository: GeoDataRepository,
                                                   private val mapsPrefsCache: MapsPrefsCache) : SimpleViewPresenter() {

    /**
     * Negates the switch's current state to get the state the user asked for; the click's Unit
     * value is not used.
     */
    private fun invertSwitchState(holder: NewBaseControllerViewHolder, unit: Unit) = !holder.locationEnabled.switchState

    /**
     * Emits true to keep sending enabled or false to turn it off. For example, unchecking with a
     * failed delete emits true, so applyLocationState leaves the switch on, while a successful
     * delete emits false. Checking never calls the repository and passes true straight through.
     */
    private fun deleteLocationWhenDisabled(holder: NewBaseControllerViewHolder, isChecked: Boolean): Observable<Boolean> {
        return if (!isChecked) {
            geoRepository.deleteLocation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disableLocationSwitch(holder, it) }
                    .doFinally { enableLocationSwitch(holder) }
                    .doOnNext { showErrorIfFailed(holder, it) }
                    // a failed deletion keeps location sending enabled
                    .map { hasError(it) }
        } else
            Observable.just(isChecked)
    }

    private fun hasError(it: RxResult<*>) = it.hasError()

    private fun disableLocationSwitch(holder: NewBaseControllerViewHolder, disposable: Disposable) {
        holder.locationEnabled.isEnabled = false
    }

    private fun enableLocationSwitch(holder: NewBaseControllerViewHolder) {
        holder.locationEnabled.isEnabled = true
    }

    private fun showErrorIfFailed(holder: NewBaseControllerViewHolder, it: RxResult<*>) {
        if (it.hasError())
            NoteController.snacks().showNotification(holder.view, R.string.error_connection_general)
    }

    private fun applyLocationState(holder: NewBaseControllerViewHolder,
                                   presenter: PrivacyLocationPresenter,
                                   isChecked: Boolean) {
        // Switch, preference and geo sender are updated together, and the preference written here
        // is what attachInternal reads back on the next attach.
        with(holder.locationEnabled) {
            setSwitcherState(isChecked)
            mapsPrefsCache.isLocationSendingEnabled = isChecked
            if (isChecked) {
                presenter.geoSender.tryToStartGeoCheck()
            } else {
                presenter.geoSender.stop()
            }
        }
    }

    private fun setLocationViewsVisibility(holder: NewBaseControllerViewHolder, isVisible: Boolean) {
        val locationViews = arrayOf<View?>(holder.locationEnabled, holder.locationEnabledHint)
        ViewUtils.setVisibility(locationViews, isVisible)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        setLocationViewsVisibility(holder, geoCriterion.isGeoFeaturesEnabled)
        holder.locationEnabled.run{
            isEnabled = true
            setSwitcherState(mapsPrefsCache.isLocationSendingEnabled)
            // Debounce waits for 500 ms without clicks, so a quick double tap yields a single
            // toggle. Debounce emits off the main thread, hence the observeOn before the switch
            // state is read. switchMap drops the result of a pending deletion if a newer click
            // arrives.
            val clicksSubscription = this.clicks()
                    .run { this.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()) }
                    .run { this.map { invertSwitchState(holder, it) } }
                    .run { this.switchMap { deleteLocationWhenDisabled(holder, it) } }
                    .run { this.observeOn(AndroidSchedulers.mainThread()) }
                    .subscribe { applyLocationState(holder, this@PrivacyLocationPresenter, it) }
            addDisposable(clicksSubscription)
        }
    }

}

/**
 * Finds the switch in the holder's container view and casts it, so the layout must contain a
 * SettingsItemLayout with this id.
 */
private val NewBaseControllerViewHolder.locationEnabled: SettingsItemLayout
    get() = containerView?.findViewById<View>(R.id.locationEnabled) as SettingsItemLayout

private val NewBaseControllerViewHolder.locationEnabledHint: View?
    get() = containerView?.findViewById(R.id.locationEnabledHint)
