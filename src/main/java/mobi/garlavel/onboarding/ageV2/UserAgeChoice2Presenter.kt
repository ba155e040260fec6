/*
 * Drives the age-range onboarding screen on a view handed to it: attachInternal wires the adapter
 * callback, a two-column grid and the close button, and detachInternal clears the callback and the
 * adapter. Picking a range turns its lower bound into a birth date string, logs it, sends it in
 * the background and finishes the screen, while closing logs and finishes too. Both paths end in
 * handleScreenClose2, which stores the completion flag before telling the onboarding flow the
 * screen is done.
 */
package mobi.garlavel.onboarding.ageV2

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils

import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.user.OnboardingUserDataManager
import mobi.garlavel.util.rx.widget.throttleClicks

class UserAgeChoice2Presenter @Inject constructor(
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val onboardingUserDataManager: OnboardingUserDataManager,
    private val innerEventsTracker: InnerEventsTracker,
    private val versionManager: VersionManager,
    private val prefs: Prefs
) :
    SimpleViewPresenter() {

    private val adapter = UserAgeChoice2Adapter()

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        adapter.onAgeRangeSelected = { age ->
            val numericDate = Calendar.getInstance().run {
                val year = get(Calendar.YEAR)
                "${year - age}-01-01 00:00:00"
            }
            innerEventsTracker.trackAgeAccepted(numericDate)
            sendUserAgeData(numericDate)
            handleScreenClose2()
        }
        holder.containerView?.findViewById<RecyclerView>(R.id.rvAgeRanges)!!.adapter = adapter
        val gridLayoutManager = GridLayoutManager(holder.context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only a last item at an even index spans both columns: with seven ranges, index 6
                // would sit alone and is widened, while an even count leaves the last item sharing
                // its row.
                return if (adapter.isLastPosition(position) && position % 2 == 0) {
                    2
                } else {
                    1
                }
            }
        }
        holder.containerView?.findViewById<RecyclerView>(R.id.rvAgeRanges)!!.apply {
            layoutManager = gridLayoutManager
        }

        // Tracking runs in doOnNext before the subscriber closes the screen, and the subscription
        // is kept through addDisposable.
        holder.containerView?.findViewById<View>(R.id.ivAgePickerClose)!!.throttleClicks()
            .doOnNext { trackAgeClosed(it) }
            .subscribe { onCloseClicked(it) }
            .run { addDisposable(this) }

        // The close button is shown only when versionManager reports an updated version.
        ViewUtils.setViewVisibility(
            holder.containerView?.findViewById<View>(R.id.ivAgePickerClose),
            versionManager.isUpdatedVersion()
        )
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        val holder = this
        adapter.onAgeRangeSelected = null
        holder.containerView?.findViewById<RecyclerView>(R.id.rvAgeRanges)!!.adapter = null
    }

    private fun trackAgeClosed(unit: Unit) {
        innerEventsTracker.trackAgeClosed()
    }

    private fun onCloseClicked(unit: Unit) {
        handleScreenClose2()
    }

    private fun handleScreenClose2() {
        markOnboardingCompleted()
        onboardingScreenInteractions.screenCompleted()
    }

    private fun sendUserAgeData(date: String) {
        // Runs on the io scheduler and ignores both the result and any error, so the screen closes
        // without waiting and a failed send is not retried here.
        onboardingUserDataManager.sendUserData(null, date).subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    private fun markOnboardingCompleted() {
        prefs.putBoolean("mobi.garlavel.app.Prefs.ONBOARDING_AGE_CHOICE_2_IS_COMPLETED", true)
    }
}
