/*
 * Wires the buttons of a two-layer consent dialog to the shared view model. The model's layer
 * stream picks which button group is visible. Together with the vendor list, that stream also
 * redraws the customize view whenever layer 1 is shown. Customize moves to layer 1, and back
 * rebuilds the choices from the vendor list and returns to layer 0. The three consent buttons
 * first adjust the choices: all off, all on, or left as set. They then share one path that stores
 * consent, tells the dialog controller outside settings, resets the layer and dismisses.
 * viewModel.notifications must be set before any consent tap or customize render, since each
 * dereferences it with !!.
 */
package mobi.garlavel.privacy.gdpr.presenters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import customizeview.CustomizeView
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.common.PrivacyAnalyticsTracker
import mobi.garlavel.privacy.common.PrivacyDialogController
import mobi.garlavel.privacy.common.PrivacyScreenCriterion
import mobi.garlavel.privacy.gdpr.IabConsentStringRepository
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.privacy.gdpr.data.setAllAccepted
import mobi.garlavel.rest.gdpr.Gvl

@FragmentScope
class IabGdprButtonsPresenter @Inject constructor(private val viewModel: IabGdprViewModel,
                                                  private val dialogFragment: Fragment,
                                                  private val screenCriterion: PrivacyScreenCriterion,
                                                  private val analyticsTracker: PrivacyAnalyticsTracker,
                                                  private val dialogController: PrivacyDialogController) : SimpleViewPresenter() {

    companion object {
        const val TYPE_KEY = "mobi.garlavel.privacy.gdpr.presenters.TYPE_KEY"
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // The caller must put a PrivacyType under TYPE_KEY; a missing or different value fails
        // this cast.
        val type = args.getSerializable(TYPE_KEY) as PrivacyType

        // dialog layers: 0 is the first (privacy buttons), 1 is the second (customize buttons)
        getDisposables().add(viewModel.dialogTypeObservable
            .doOnNext {
                // Layer 1 shows only the customize group and layer 0 only the privacy group; any
                // other value hides both.
                ViewUtils.setVisibility(holder.containerView?.findViewById<View>(R.id.gCustomizeButtons), isVisible = it == 1)
                ViewUtils.setVisibility(holder.containerView?.findViewById<View>(R.id.gPrivacyButtons), isVisible = it == 0)
            }
            .subscribe())

        // The customize layer lists the choices as they stand, a switch per purpose, once the
        // vendor list is in.
        getDisposables().add(Observable.combineLatest(viewModel.dialogTypeObservable, viewModel.gvl, BiFunction<Int, Gvl, Int> { layer, _ -> layer })
            .filter { it == 1 }
            .subscribe { CustomizeView(holder.containerView!!).render(viewModel.notifications!!) })

        getDisposables().add(
            holder.containerView?.findViewById<View>(R.id.bCustomiseButton)!!.clicks()
                .doOnNext { analyticsTracker.trackGDPRCustomizeTapped() }
                .subscribe { viewModel.moveTo(1) }
        )

        // Each tap switches to viewModel.gvl and drops the inner subscription of any earlier tap,
        // so only the latest tap's vendor list drives the reset.
        getDisposables().add(holder.containerView?.findViewById<View>(R.id.dBackAndDismiss)!!.clicks()
            .switchMap { viewModel.gvl }
            .subscribe {
                analyticsTracker.trackGDPRPreferenceReset()
                // Replacing notifications with data built from the vendor list drops any switches
                // changed on the customize layer.
                viewModel.notifications = GvlNotificationData.of(it)
                viewModel.moveTo(0)
            })

        val notAcceptObservable = holder.containerView?.findViewById<View>(R.id.bPrivacyNotAgree)!!.clicks()
            .doOnNext {
                analyticsTracker.trackGDPRNotAccepted()
                // doOnNext runs before the merged subscriber below, so the stored consent already
                // has every choice off.
                viewModel.notifications!!.setAllAccepted(false)
            }

        val acceptObservable = holder.containerView?.findViewById<View>(R.id.bPrivacyAgree)!!.clicks()
            .doOnNext {
                analyticsTracker.trackGDPRAccepted()
                viewModel.notifications!!.setAllAccepted(true)
            }

        // Leaves notifications as set on the customize layer, so the stored consent is the user's
        // current choice.
        val consentWithChoiceObservable = holder.containerView?.findViewById<View>(R.id.bConsentWithCurrentChoice)!!.clicks()
            .doOnNext {
                analyticsTracker.trackGDPRCustomAccepted()
            }

        // All three consent buttons end in the same store-and-dismiss path, one run per tap.
        getDisposables().add(Observable.merge(notAcceptObservable, acceptObservable, consentWithChoiceObservable)
            .subscribe { acceptAndDismiss(type) })
    }

    /**
     * Consent is stored first, so the controller's onAccept sees it saved. The injected fragment
     * must be a DialogFragment, and dismissAllowingStateLoss lets dismissal proceed even after its
     * state is saved.
     */
    private fun acceptAndDismiss(type: PrivacyType) {
        storeConsent()
        // On the settings screen onAccept is skipped; consent is still stored and the dialog
        // closed.
        if (!screenCriterion.isSettings()) {
            dialogController.onAccept(type)
        }
        viewModel.moveTo(0)
        (dialogFragment as DialogFragment).dismissAllowingStateLoss()
    }

    private fun storeConsent() {
        // Throws if notifications has not been set yet.
        IabConsentStringRepository.storeAccepted(viewModel.notifications!!)
    }
}
