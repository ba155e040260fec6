/*
 * Runs the collective promo bottom sheet. On attach it wires the close and "got it" buttons to
 * dismiss the sheet, records that the popup was viewed, and freezes the gallery UX state
 * controller. Detach unfreezes that controller. attach must run before detach, because viewHolder
 * is set only in attach.
 */
package mobi.garlavel.gallery.collective

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetInteractions
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.NewGalleryFragment

@FragmentScope
class CollectivePromoBottomSheetPopupPresenter @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    private val fragment: Fragment,
    private val interactions: BaseBottomSheetInteractions
) : BasePresenter() {

    private lateinit var viewHolder: ViewHolder

    /**
     * Checks the fragment itself first and then its parent fragment, for both gallery fragment
     * types. It returns null otherwise, and then freeze and unfreeze are skipped.
     */
    private fun findUxStateController(): GalleryUXStateController? {
        val parents = fragment.parentFragment
        return when {
            fragment is GalleryFragment -> fragment.galleryUXStateController
            fragment is NewGalleryFragment -> fragment.galleryUXStateController
            parents is GalleryFragment -> parents.galleryUXStateController
            parents is NewGalleryFragment -> parents.galleryUXStateController
            else -> null
        }
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = NewBaseControllerViewHolder(view)

        // The non-null assertions throw if the layout lacks either button id.
        val close = viewHolder.containerView!!.findViewById<View>(R.id.btnCollectivePromoPopupClose)!!.clicks()
        val gotIt = viewHolder.containerView!!.findViewById<View>(R.id.btnCollectivePromoPopupGotIt)!!
            .clicks()
            .doOnNext { innerEventsTracker.trackPopupCollectiveTapped() }

        // Merging the two streams means a tap on either button dismisses the sheet, but only "got
        // it" taps are tracked first, through doOnNext.
        addDisposable(
            Observable.merge(close, gotIt)
                .subscribe {
                    interactions.dismiss()
                }
        )

        innerEventsTracker.trackPopupCollectiveViewed()
        findUxStateController()?.freeze()
    }

    override fun detach() {
        // Finds the controller again instead of keeping the one frozen in attach, so it unfreezes
        // whatever the fragments point to now.
        findUxStateController()?.unfreeze()
        super.detach()
    }
}
