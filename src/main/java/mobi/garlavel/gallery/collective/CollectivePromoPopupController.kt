/*
 * Shows the collective promo bottom sheet once, when the first collective element loads, and only
 * while the controller is attached. A boolean pref records that the popup was shown.
 */
package mobi.garlavel.gallery.collective

import androidx.fragment.app.FragmentManager

import mobi.garlavel.app.prefs.Prefs

class CollectivePromoPopupController(
    private val fragmentManager: FragmentManager,
    private val prefs: Prefs
) : ICollectivePromoPopupController {

    /**
     * Starts as true, so the popup can be shown even if attach is never called.
     */
    private var attached = true

    override fun attach() {
        attached = true
    }

    override fun detach() {
        attached = false
    }

    override fun onCollectiveFirstElementLoaded() {
        if (!attached) return

        // The flag is written only after showNow returns, so if showNow throws, the popup can be
        // tried again later.
        if (!prefs.getBoolean("collective.promo.popup.shown", false)) {
            CollectivePromoBottomSheetFragment().showNow(fragmentManager, TAG)
            prefs.putBoolean("collective.promo.popup.shown", true)
        }
    }

    private companion object {
        const val TAG = "mobi.garlavel.gallery.collective.CollectivePromoPopupController.TAG"
    }
}
