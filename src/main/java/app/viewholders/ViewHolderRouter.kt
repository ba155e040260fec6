package app.viewholders

import android.view.ViewGroup
import elementtypes.ElementTypeChecker
import galleryholders.GalleryViewHolder
import logging.AppLogger
import nativeads.ViewTypeRegistry
import smartcache.SmartCacheManager

class ViewHolderRouter(
    private val garlaVelViewHolderFactory: GarlaVelViewHolderFactory,
    private val viewHolderFactory: ViewHolderFactory,
    private val extraElementsViewHolderFactory: ExtraElementsHolderDispatcher,
    private val smartCacheManager: SmartCacheManager
) {

    /**
     * A double ad holder needs both conditions; otherwise a single native ad holder is built for
     * the same viewType.
     */
    private fun createSmartCachedHolder(root: ViewGroup, viewType: Int) = if (smartCacheManager.isEnabled() && ViewTypeRegistry.supportsDoubleNativeAd(viewType)) {
        viewHolderFactory.createDoubleNativeAdsHolder(root, viewType)
    } else {
        viewHolderFactory.createNativeAdsHolder(root, viewType)
    }

    /**
     * Branch order matters: the garlaVel check runs before the negative and 500 checks, and 500 is
     * caught before the extra-element check can see it.
     */
    fun createHolder(viewType: Int, root: ViewGroup): GalleryViewHolder {
        return when {
            // view type 0 is shown with the empty item
            viewType == 0 -> {
                viewHolderFactory.createMapHolderLegacy(root)
            }

            ElementTypeChecker.isGarlaVelViewType(viewType) -> {
                garlaVelViewHolderFactory.createHolder(viewType, root)
            }

            // negative view types are native ads
            viewType < 0 -> {
                createSmartCachedHolder(root, viewType)
            }

            // view type 500 is the report item
            viewType == 500 -> {
                viewHolderFactory.createReportHolder(root)
            }

            ElementTypeChecker.isExtraElementViewType(viewType) -> {
                extraElementsViewHolderFactory.createHolder(viewType, root)
            }

            else -> {
                AppLogger.error("Holder with viewType $viewType is null")
                viewHolderFactory.createMapHolderLegacy(root)
            }
        }
    }
}
