/*
 * Keeps two child fragments, a meme summary and a native ad report, in the top panel layout and
 * shows one of them at a time. attach finds or creates both in one synchronous transaction, gives
 * the summary the tag listener and sets both user-visible hints to false; detach removes the
 * listener again. updateTopPanelFragment then swaps which fragment is shown by a panel type
 * string. Both fragment fields are lateinit, so setUserVisibleHint and updateTopPanelFragment need
 * attach to have run first.
 */
package mobi.garlavel.gallery_new.slidingpanels

import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.extras.fragment.BaseFragment
import com.gnext.x.R
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.NativeAdReportFragment
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.summary.MemeSummaryFragment
import mobi.garlavel.gallery.tag.TagClickListener

@GalleryScope
class TopFragmentsController @Inject constructor(
    @Named("CHILD_FRAGMENT_MANAGER") private val childFragmentManager: FragmentManager,
    private val trackingValueProvider: TrackingValueProvider,
    private val galleryTagListener: TagClickListener
) : Controller {
    lateinit var contentSummaryFragment: MemeSummaryFragment
        private set
    lateinit var nativeAdReportFragment: NativeAdReportFragment
        private set

    private fun commitFragments() {
        val transaction = childFragmentManager.beginTransaction()
        // A fragment already registered under its tag, such as one the child manager restored, is
        // reused rather than added again to the same container; only newly created fragments go
        // into the transaction.
        contentSummaryFragment = childFragmentManager.findFragmentByTag(SUMMARY_FRAGMENT_TAG) as? MemeSummaryFragment
            ?: run {
                MemeSummaryFragment().apply { transaction.add(R.id.topPanelLayout, this, SUMMARY_FRAGMENT_TAG) }
            }
        // Arguments are refilled on every attach, reused fragments included, so they carry the
        // current from-value of the tracking provider.
        contentSummaryFragment.arguments =
            MemeSummaryFragment.fillArgs(contentSummaryFragment.arguments, trackingValueProvider.fromParam)
        nativeAdReportFragment = childFragmentManager.findFragmentByTag(NATIVE_AD_REPORT_FRAGMENT_TAG) as? NativeAdReportFragment
            ?: run {
                NativeAdReportFragment().apply {
                    transaction.add(R.id.topPanelLayout, this, NATIVE_AD_REPORT_FRAGMENT_TAG)
                }
            }
        // commitNow runs the adds before returning, so both fragments are in the manager when
        // attach goes on to use them.
        transaction.commitNow()
    }

    override fun attach() {
        super.attach()
        commitFragments()
        contentSummaryFragment.setTagsListener(galleryTagListener)
        setUserVisibleHint(false)
    }

    override fun detach() {
        contentSummaryFragment.setTagsListener(null)
        super.detach()
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        contentSummaryFragment.userVisibleHint = isVisibleToUser
        nativeAdReportFragment.userVisibleHint = isVisibleToUser
    }

    fun updateTopPanelFragment(type: String) {
        val fragmentToDisplay: BaseFragment
        val otherFragment: BaseFragment
        // TYPE_UNKNOWN shows the summary just as TYPE_CONTENT does; any other string returns with
        // nothing hidden or shown.
        when (type) {
            "TYPE_CONTENT" -> {
                fragmentToDisplay = contentSummaryFragment
                otherFragment = nativeAdReportFragment
            }
            "TYPE_AD" -> {
                fragmentToDisplay = nativeAdReportFragment
                otherFragment = contentSummaryFragment
            }
            "TYPE_UNKNOWN" -> {
                fragmentToDisplay = contentSummaryFragment
                otherFragment = nativeAdReportFragment
            }
            else -> {
                return
            }
        }
        with(childFragmentManager.beginTransaction()) {
            setReorderingAllowed(true)
            hide(otherFragment)
            show(fragmentToDisplay)
            // Commits at once even after the host's state was saved, so a late swap is not refused
            // with an exception but may be lost when state is restored.
            commitNowAllowingStateLoss()
        }
    }

    companion object {
        const val SUMMARY_FRAGMENT_TAG = "SUMMARY_FRAGMENT_TAG"
        const val NATIVE_AD_REPORT_FRAGMENT_TAG = "NATIVE_AD_REPORT_FRAGMENT_TAG"
    }
}
