/*
 * Presents the header's actions for one content item. On attach it wraps the view in a holder and,
 * based on SharingPopupCriterion, switches the header constraints between a buttons and a
 * no-buttons arrangement. It also wires taps on ivMore to open the app data sheet for the content
 * read from the arguments. Detach unbinds and drops the holder, so the holder exists only between
 * attach and detach.
 */
package mobi.garlavel.gallery.items.controllers.header

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController

class HeaderActionsPresenter @Inject constructor(
    private val sharingPopupCriterion: SharingPopupCriterion,
    private val galleryFragment: GalleryFragment,
    private val sharePopupViewController: ContentSharePopupViewController
) : BasePresenter() {

    private var viewHolder: ActionsViewHolder? = null

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        viewHolder = ActionsViewHolder(view).also {
            // The criterion is read once per attach. The no-buttons branch also hides ivMore, so
            // the click subscription below is then set on a view that is GONE.
            if (sharingPopupCriterion.isSharingPopupWithButtons)
                it.applyButtonsLayout()
            else
                it.applyNoButtonsLayout()
        }

        // Throws if args lack CONTENT_KEY or hold something other than GarlaVel.
        val content = args.getParcelable<Parcelable>(CONTENT_KEY)!! as GarlaVel
        // The content is captured at attach time, so every later click shows the sheet for that
        // same item. ivMore must exist in the layout, or the !! throws.
        addDisposable(
            viewHolder!!.containerView!!.findViewById<View>(R.id.ivMore)!!.clicks()
                .subscribe { showAppDataSheet(content) }
        )
    }

    override fun detach() {
        super.detach()
        viewHolder?.unbind()
        viewHolder = null
    }

    private fun showAppDataSheet(content: GarlaVel) {
        // The gallery's attached sheet, which runs the chosen action; Delete is offered when the gallery fragment allows deleting own content.
        sharePopupViewController.showAppDataSheetWithoutSocial(content, galleryFragment.canDeleteOwnContent())
    }

    companion object {
        /**
         * Bundle key under which callers put the GarlaVel parcelable that attach reads.
         */
        const val CONTENT_KEY: String =
            "mobi.garlavel.gallery.items.controllers.header.HeaderActionsPresenter.CONTENT_KEY"
    }

    private class ActionsViewHolder(
        view: View
    ) : NewBaseControllerViewHolder(view) {

        /**
         * Hides ivMore and removes the start constraint of subscribeButtonTapZone, which leaves
         * that view with no start anchor. clone copies the layout's current constraints, and
         * applyTo writes the edited set back.
         */
        fun applyNoButtonsLayout() {
            containerView!!.findViewById<ImageView>(R.id.ivMore)!!.visibility = View.GONE
            ConstraintSet().apply {
                clone(containerView!!.findViewById<ConstraintLayout>(R.id.clHeaderContainer))
                clear(R.id.subscribeButtonTapZone, ConstraintSet.START)
                applyTo(containerView!!.findViewById<ConstraintLayout>(R.id.clHeaderContainer))
            }
        }

        fun applyButtonsLayout() {
            ConstraintSet().apply {
                clone(containerView!!.findViewById<ConstraintLayout>(R.id.clHeaderContainer))
                clear(R.id.subscribeButtonTapZone, ConstraintSet.START)
                // Because the start constraint is cleared first, the start edge ends up tied only
                // to the end of reposterNick, whatever anchor it had before.
                connect(R.id.subscribeButtonTapZone, ConstraintSet.START, R.id.reposterNick, ConstraintSet.END)
                applyTo(containerView!!.findViewById<ConstraintLayout>(R.id.clHeaderContainer))
            }
            containerView!!.findViewById<ImageView>(R.id.ivMore)!!.visibility = View.VISIBLE
        }
    }
}
