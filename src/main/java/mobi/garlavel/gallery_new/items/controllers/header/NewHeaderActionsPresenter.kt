/*
 * Sets up a content header view. On attach it picks a compact or an expanded layout according to
 * SharingPopupCriterion. It then subscribes clicks on the more button to open the share sheet for
 * the GarlaVel passed in args under CONTENT_KEY. On detach it unbinds the holder and drops it.
 */
package mobi.garlavel.gallery_new.items.controllers.header

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding3.view.clicks
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController
import javax.inject.Inject

class NewHeaderActionsPresenter @Inject constructor(
        private val sharingPopupCriterion: SharingPopupCriterion,
        private val sharePopupViewController: ContentSharePopupViewController
) : BasePresenter() {

    private var viewHolder: HeaderViewHolder? = null

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        viewHolder = HeaderViewHolder(view).apply {
            if (sharingPopupCriterion.isSharingPopupWithButtons) {
                setExpandedLayout()
            } else {
                setCompactLayout()
            }
        }

        // The content must be in args under CONTENT_KEY, and a missing value throws here.
        val content = args.getParcelable<GarlaVel>(CONTENT_KEY)!!
        viewHolder!!.containerView?.findViewById<View>(R.id.ivMore)!!.run {
            // Clicks are subscribed in both layouts, but in the compact one ivMore is GONE and so
            // takes no taps.
            addDisposable(clicks()
                    .subscribe {
                        sharePopupViewController.showAppDataSheetWithoutSocial(content)
                    })
        }
    }

    override fun detach() {
        super.detach()

        // Clearing the holder lets a later attach build a fresh one for the new view.
        viewHolder?.unbind()
        viewHolder = null
    }

    companion object {
        const val CONTENT_KEY = "mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter.CONTENT_KEY"
    }

    /**
     * Both layouts clone the current constraints of clHeaderContainer, change only the start edge
     * of subscribeButtonTapZone, and apply the result back to that same layout.
     */
    private class HeaderViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        fun setCompactLayout() {
            containerView?.findViewById<ImageView>(R.id.ivMore)!!.visibility = View.GONE

            ConstraintSet()
                    .also { set ->
                        set.clone(containerView?.findViewById<ConstraintLayout>(R.id.clHeaderContainer))
                        // With its start constraint removed, the tap zone is placed only by its
                        // remaining constraints.
                        set.clear(R.id.subscribeButtonTapZone, ConstraintSet.START)

                        set.applyTo(containerView?.findViewById<ConstraintLayout>(R.id.clHeaderContainer))
                    }
        }

        fun setExpandedLayout() {
            ConstraintSet()
                    .also { set ->
                        set.clone(containerView?.findViewById<ConstraintLayout>(R.id.clHeaderContainer))
                        set.clear(R.id.subscribeButtonTapZone, ConstraintSet.START)
                        // The start edge is cleared and then tied to the end of reposterNick, so
                        // the tap zone follows the nick.
                        set.connect(R.id.subscribeButtonTapZone, ConstraintSet.START, R.id.reposterNick, ConstraintSet.END)

                        set.applyTo(containerView?.findViewById<ConstraintLayout>(R.id.clHeaderContainer))
                    }

            containerView?.findViewById<ImageView>(R.id.ivMore)!!.visibility = View.VISIBLE
        }
    }
}
