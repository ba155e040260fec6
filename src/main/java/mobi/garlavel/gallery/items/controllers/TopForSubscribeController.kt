/*
 * Shows a list of top creators to subscribe to as a gallery item by handing its view to
 * TopForSubscribePresenter. On attach it attaches the presenter with an empty Bundle, hides the
 * report and retry views, sets the title and then asks the presenter to show the list. detach
 * releases the presenter before the base detach. The title text depends on the rename criterion.
 */
package mobi.garlavel.gallery.items.controllers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.emoji.widget.EmojiTextView
import androidx.fragment.app.FragmentActivity

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribePresenter

class TopForSubscribeController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    fragmentActivity: FragmentActivity,
    private val topForSubscribePresenter: TopForSubscribePresenter,
    private val renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, fragmentActivity) {

    override fun attach(view: View) {
        super.attach(view)

        // The presenter must be attached before showTopForSubscribe is called below.
        topForSubscribePresenter.attach(view, Bundle.EMPTY)
        // Hides the report emoji, try-again image and report text, so only the list content is
        // visible.
        ViewUtils.setViewsVisibility(
            false,
            view.findViewById<EmojiTextView>(R.id.reportEmodji),
            view.findViewById<ImageView>(R.id.tryAgain),
            view.findViewById<TextView>(R.id.reportText)
        )

        applyTitle(view)

        topForSubscribePresenter.showTopForSubscribe()
    }

    override fun detach() {
        topForSubscribePresenter.detach()
        super.detach()
    }

    override fun getLayoutId(): Int = R.layout.top_for_subscribe_element_layout

    private fun applyTitle(view: View) {
        // The title view must exist in the layout, or !! throws. Example: with the rename
        // criterion enabled the follow title is used, otherwise the subscribe title.
        view.findViewById<TextView>(R.id.tvHeaderedListTitle)!!.text =
            view.context.getString(
                if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled())
                    R.string.top_creators_follow_title
                else R.string.top_creators_subscribe_title
            )
    }
}
