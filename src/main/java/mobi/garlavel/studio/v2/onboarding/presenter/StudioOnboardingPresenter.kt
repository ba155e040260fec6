/*
 * Overlays an onboarding layout on the controller's root view while the criterion asks for it, and
 * removes it on the got-it tap or on detach. createViewHolder inflates the overlay into the root
 * ViewGroup before the holder exists, so attachInternal can then find the button inside
 * containerView. The tap stores the dismissal in prefs and hides the overlay. hideOnboarding works
 * through the stored onboardingView reference, shared by the click and detach paths.
 */
package mobi.garlavel.studio.v2.onboarding.presenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.Assert
import com.jakewharton.rxbinding3.view.clicks
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.onboarding.criterion.StudioOnboardingCriterion
import javax.inject.Inject

/** Simple view based presenter for displaying Studio onboarding. Handles hiding onboarding. */
class StudioOnboardingPresenter @Inject constructor(
    private val context: Context,
    private val studioOnboardingCriterion: StudioOnboardingCriterion,
    private val prefs: Prefs
) : SimpleViewPresenter() {

    /**
     * Holds the inflated overlay while it is shown; null means there is nothing left to remove.
     */
    private var onboardingView: View? = null

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        if (!studioOnboardingCriterion.isNeedOnboarding) return

        val tvGotIt = containerView?.findViewById<View>(R.id.tvGotIt)!!
        tvGotIt!!
            .clicks()
            .subscribe {
                prefs.putBoolean(Prefs.STUDIO_ONBOARDING_NEED_TO_SHOW, false)
                hideOnboarding()
            }
            .addDisposable()
    }

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        if (!studioOnboardingCriterion.isNeedOnboarding) return super.createViewHolder(view)

        // A root that isn't a ViewGroup can't host a child, so the assertion fires and a plain
        // holder is returned with no overlay.
        val container = view as? ViewGroup
        if (container == null) {
            Assert.fail("Can't add onboarding to this view type: " + view.javaClass.canonicalName)
            return super.createViewHolder(view)
        }
        showOnboardingView(container)
        return super.createViewHolder(container)
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        hideOnboarding()
    }

    private fun showOnboardingView(container: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false returns the overlay itself, which addView then appends
        // as the last child so it draws above the existing content.
        val view = inflater.inflate(R.layout.studio_onboarding, container, false)
        container.addView(view)
        onboardingView = view
    }

    private fun hideOnboarding() {
        // Clearing the field after removal means a later detach after a tap finds null and does
        // nothing.
        onboardingView
            ?.let { view ->
                (getViewHolder().view as ViewGroup).removeView(view)
                onboardingView = null
            }
    }
}
