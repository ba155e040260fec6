/*
 * Keeps two child fragments of the gallery fragment in the shared topPanelLayout container, a
 * summary fragment and a native-ad report fragment, and switches which one is visible. attach()
 * must run first: it reuses fragments the child fragment manager already holds under their tags or
 * adds new ones, all in one synchronous transaction, and passes the tracking "from" value into the
 * summary's arguments. updateTopPanelFragment() then hides one fragment and shows the other.
 * Calling it before attach() throws, because both lateinit properties are still unset.
 */
package mobi.garlavel.gallery.slidingpanels

import co.`milavia`.bricks.extras.fragment.BaseFragment

import com.gnext.x.R

import javax.inject.Inject

import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.NativeAdReportFragment
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.summary.MemeSummaryFragment

@GalleryScope
class TopSlidingPanelFragmentsController @Inject constructor(private val fragment: GalleryFragment,
                                                             private val trackingValueProvider: TrackingValueProvider) {


    /**
     * Assigned only inside addFragments(), so reading it before attach() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentSummaryFragment: MemeSummaryFragment
        private set

    lateinit var nativeAdReportFragment: NativeAdReportFragment
        private set

    fun attach() {
        addFragments()
    }

    private fun addFragments() {
        val fragmentManager = fragment.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Looking up by tag finds an instance the fragment manager already holds, such as one it
        // restored, so a second copy is not added to the container.
        val memeSummaryFragment = fragmentManager.findFragmentByTag(SUMMARY_FRAGMENT_TAG)
        if (memeSummaryFragment != null) {
            contentSummaryFragment = memeSummaryFragment as MemeSummaryFragment
        }
        else {
            contentSummaryFragment = MemeSummaryFragment()
            transaction.add(R.id.topPanelLayout, contentSummaryFragment, SUMMARY_FRAGMENT_TAG)
        }
        // Runs for both reused and new fragments, so the tracking value is refreshed on every
        // attach; a new fragment's arguments are still null here.
        contentSummaryFragment.arguments = MemeSummaryFragment.fillArgs(contentSummaryFragment.arguments, trackingValueProvider.getFromParam())
        val nativeAdMemeFragment = fragmentManager.findFragmentByTag(NATIVE_AD_REPORT_FRAGMENT_TAG)
        if (nativeAdMemeFragment != null) {
            nativeAdReportFragment = nativeAdMemeFragment as NativeAdReportFragment
        }
        else {
            nativeAdReportFragment = NativeAdReportFragment()
            transaction.add(R.id.topPanelLayout, nativeAdReportFragment, NATIVE_AD_REPORT_FRAGMENT_TAG)
        }
        // commitNow executes synchronously, so both fragments are attached when attach() returns.
        // If both were found by tag, the transaction is empty.
        transaction.commitNow()
    }

    /**
     * "TYPE_AD" shows the ad fragment and hides the summary; "TYPE_CONTENT" and "TYPE_UNKNOWN" do
     * the reverse; any other string leaves visibility unchanged.
     */
    fun updateTopPanelFragment(type: String) {
        val shownFragment: BaseFragment
        val hiddenFragment: BaseFragment

        when (type) {
            "TYPE_AD" -> {
                shownFragment = nativeAdReportFragment
                hiddenFragment = contentSummaryFragment
            }
            "TYPE_CONTENT", "TYPE_UNKNOWN" -> {
                shownFragment = contentSummaryFragment
                hiddenFragment = nativeAdReportFragment
            }
            else -> return
        }
        val fragmentManager = fragment.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.hide(hiddenFragment)
        transaction.show(shownFragment)
        // Allowing state loss lets this run even after the host has saved its state, in which case
        // the visibility change may not survive a restore.
        transaction.commitNowAllowingStateLoss()
    }


    companion object {
        const val SUMMARY_FRAGMENT_TAG: String = "SUMMARY_FRAGMENT_TAG"
        const val NATIVE_AD_REPORT_FRAGMENT_TAG: String = "NATIVE_AD_REPORT_FRAGMENT_TAG"
    }
}
