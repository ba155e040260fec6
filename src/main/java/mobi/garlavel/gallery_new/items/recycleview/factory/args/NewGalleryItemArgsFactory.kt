/*
 * Builds the argument Bundle for one gallery list position. It looks up the adapter item through
 * AdapterItemDelegate, then picks a builder from the view type and the item's runtime type:
 * content args from GarlaVelViewArgsFactory, native ad args, report args, or an empty Bundle. The
 * view-type checks mirror those in NewGalleryItemHolderFactory, so each holder gets arguments of
 * the matching kind.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.args

import android.os.Bundle
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterReportItem
import mobi.garlavel.gallery.items.recycleview.GalleryViewTypeUtils
import mobi.garlavel.gallery.items.recycleview.factory.args.GarlaVelViewArgsFactory
import mobi.garlavel.gallery_new.items.controllers.nativead.NewNativeAdViewController
import mobi.garlavel.gallery_new.items.controllers.report.NewReportViewController

@GalleryScope
class NewGalleryItemArgsFactory @Inject constructor(
    private val garlaVelViewHolderFactory: GarlaVelViewArgsFactory,
    private val galleryAdapterItemsDelegate: AdapterItemDelegate
) {
    fun createArgs(position: Int, viewType: Int): Bundle {
        val adapterItem = galleryAdapterItemsDelegate.getAdapterItem(position)
        // A missing item is reported through Assert.fail and yields an empty Bundle with no
        // "arg.id". The trailing apply belongs only to the else branch.
        return if (adapterItem == null) {
            Assert.fail("No item for this position: $position")
            Bundle()
        } else when {
            GalleryViewTypeUtils.isContent(viewType) ->
                garlaVelViewHolderFactory.createArgs(adapterItem)
            // A negative view type alone is not enough; a non-ad item here falls through to the
            // empty Bundle.
            viewType < 0 && adapterItem is GalleryAdapterAdItem ->
                NewNativeAdViewController.createArgs(adapterItem.adPosition, position)
            // 500 is the report view type
            viewType == 500 && adapterItem is GalleryAdapterReportItem ->
                NewReportViewController.createArgs(
                    adapterItem.report,
                    adapterItem.reportItemType.name
                )
            else ->
                Bundle()
        }.apply {
            // Runs after every branch of the when, including the empty fallback, so every found
            // item's Bundle carries its id.
            putLong("arg.id", adapterItem.id)
        }
    }
}
