/*
 * Shows a bottom-sheet dialog of report actions and reacts to the chosen action by opening the ad
 * report or a subscription offer. subscribe() connects the actions stream, and each emission
 * builds and binds a fresh view through the two abstract hooks. A dialog is created only while
 * show() has set the shown flag, and each new dialog first dismisses the previous one, so at most
 * one is held. hide() closes any dialog, clears the flag and tells the UX controller the sheet is
 * gone.
 */
package gallery.share

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import ca1.BottomSheetDialog
import co.telralio.featuresinfo.Source
import co.telralio.subscription.common.Feature
import com.gnext.x.R
import e10.Observable
import rxutils.addTo
import i10.CompositeDisposable
import k50.NativeAdReportController
import paywall.nav.PaywallNavigator
import mobi.garlavel.social.share.actions.ContentAction
import p41.ShareActionListener
import p41.ShareActionsProvider
import p41.ShareActionsState
import features.info.FeaturesInfoDialogLauncher
import rk0.GalleryUXStateController
import app.navigation.MainCoordinator

abstract class BaseGalleryShareSheet(
    private val activity: Activity,
    private val contentActionsManager: ShareActionsProvider,
    private val nativeAdReportController: NativeAdReportController,
    private val galleryUXStateController: GalleryUXStateController,
    private val featuresInfoDialogStarter: FeaturesInfoDialogLauncher,
    private val galleryFragment: Fragment,
    private val rootNavigationController: MainCoordinator,
) : GalleryShareSheet {

    private var sheetView: View? = null
    private var dialog: BottomSheetDialog? = null
    /**
     * Set by show() and cleared by hide(). While it is false, showSheet stops after binding and
     * dismissDialog does nothing.
     */
    private var shown = false

    private val disposables = CompositeDisposable()

    /**
     * Once the features dialog is open, a result under "subscribe_result_key" replaces the current
     * screen with the paywall container for the ad-report source.
     */
    private fun showSubscriptionDialog() {
        val fragmentManager = galleryFragment.parentFragmentManager
        featuresInfoDialogStarter.show(
            fragmentManager,
            "premium-subscription-plus-weekly-v1",
            Feature.ADS,
            Source.AD_REPORT
        )
        galleryFragment.setFragmentResultListener(
            "subscribe_result_key"
        ) { _, _ ->
            rootNavigationController.replaceScreen(
                PaywallNavigator.createContainerScreen(
                    co.telralio.paywall.Source.AD_REPORT
                )
            )
        }
    }

    private fun subscribe(
        sharingDataObservable: Observable<ShareActionsState>,
        contentActionListener: ShareActionListener,
    ) {
        val disposable = sharingDataObservable
            .o1(g20.a_2.a())
            .J0(h10.a_2.c())
            .subscribe { sharingData -> showSheet(sharingData, contentActionListener) }

        disposable.addTo(disposables)
    }

    /**
     * Only REPORT and REMOVE_ADS have an effect; any other action is ignored.
     */
    private fun handleContentAction(action: ContentAction) {
        if (ContentAction.REPORT == action) {
            nativeAdReportController.showReport()
        }
        if (ContentAction.REMOVE_ADS == action) {
            showSubscriptionDialog()
        }
    }

    private fun showSheet(
        sharingData: ShareActionsState,
        contentActionListener: ShareActionListener
    ) {
        // The controller is notified and the view is built and bound before the shown check, so
        // these steps run on every emission.
        galleryUXStateController.onSheetShown()
        val view = createSheetView()
        bindSheetContent(view, sharingData, contentActionListener)
        if (!shown) return

        // Dismissing first keeps a single dialog; the old dialog's dismiss listener clears the
        // field before the new sheet is assigned.
        dismissDialog()

        val sheet = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        sheet.setContentView(view)
        // Runs for any dismissal, including ones not made through dismissDialog, so the controller
        // and the field stay in step.
        sheet.setOnDismissListener {
            galleryUXStateController.onSheetDismissed()
            this@BaseGalleryShareSheet.dialog = null
        }
        sheet.show()

        dialog = sheet
    }

    protected abstract fun createSheetView(): View

    protected abstract fun bindSheetContent(
        container: View,
        sharingData: ShareActionsState,
        contentActionListener: ShareActionListener,
    )

    override fun dismissDialog() {
        if (!shown) return

        // The isShowing check skips dismiss on a dialog that is already closed; the field is
        // cleared either way.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    override fun show() {
        shown = true
    }

    /**
     * dismissDialog must run before shown is reset, because it returns early when shown is false.
     */
    override fun hide() {
        disposables.f()
        dismissDialog()
        shown = false
        galleryUXStateController.onSheetDismissed()
        sheetView = null
    }

    override fun subscribe() {
        subscribe(
            contentActionsManager.getReportActions(),
        ) { action: ContentAction -> handleContentAction(action) }
    }
}
