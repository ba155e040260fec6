package mobi.garlavel.gallery.items.controllers.nativead

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController

/**
 * The page of a native ad in the older gallery. The ad view is placed into the ad container by the
 * ad layer; this page keeps the position the ad had in the feed and empties the container when it
 * is detached.
 */
class NativeAdViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity), NativeAdViewProvider {

    private var adContainer: ViewGroup? = null
    private var adPosition = NO_POSITION
    private var originalAdPosition = NO_POSITION

    val adContainerView: ViewGroup?
        get() = adContainer

    override fun getLayoutId(): Int = R.layout.gallery_old_native_ad

    override fun attach(view: View) {
        super.attach(view)
        adContainer = view.findViewById(R.id.nativeAdContainer)
        adPosition = arguments?.getInt(AD_POSITION_KEY, NO_POSITION) ?: NO_POSITION
    }

    override fun detach() {
        adContainer?.removeAllViews()
        adContainer = null
        adPosition = NO_POSITION
        originalAdPosition = NO_POSITION
        super.detach()
    }

    override fun setOriginalAdPosition(position: Int) {
        originalAdPosition = position
    }

    /**
     * The position of the ad in the feed: the original one when the items moved since, else the
     * one from the arguments.
     */
    fun getAdPosition(): Int = if (originalAdPosition != NO_POSITION) originalAdPosition else adPosition

    companion object {
        private const val NO_POSITION = -1
        const val AD_POSITION_KEY = "AD_POSITION_KEY"

        @JvmStatic
        fun createArgs(adPosition: Int): Bundle = Bundle().apply { putInt(AD_POSITION_KEY, adPosition) }
    }
}
