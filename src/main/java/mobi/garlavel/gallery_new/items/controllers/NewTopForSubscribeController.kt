/*
 * Shows the top-creators-to-subscribe block as a gallery element and leaves loading and showing
 * its content to TopForSubscribePresenter. On attach the base controller is attached first, then
 * the presenter is attached to the same view with an empty bundle. The report and retry views are
 * hidden and the title is set before the presenter is asked to show its content. Detach goes in
 * reverse order, presenter before the base class.
 */
package mobi.garlavel.gallery_new.items.controllers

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
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribePresenter

/**
 * [NewGalleryItemViewController] implementation for Top for subscribe
 */
class NewTopForSubscribeController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    fragmentActivity: FragmentActivity,
    private val topForSubscribePresenter: TopForSubscribePresenter,
    private val renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, fragmentActivity) {

    override fun getLayoutId() = R.layout.top_for_subscribe_element_layout

    override fun attach(view: View) {
        super.attach(view)
        topForSubscribePresenter.attach(view, Bundle.EMPTY)
        // The element reuses views for a report or retry state, so all three start hidden whenever
        // the element is attached.
        ViewUtils.setViewsVisibility(
            false,
            view.findViewById<EmojiTextView>(R.id.reportEmodji),
            view.findViewById<ImageView>(R.id.tryAgain),
            view.findViewById<TextView>(R.id.reportText)
        )
        bindTitle(view)
        topForSubscribePresenter.showTopForSubscribe()
    }

    override fun detach() {
        topForSubscribePresenter.detach()
        super.detach()
    }

    private fun bindTitle(view: View) {
        // The !! makes a missing tvHeaderedListTitle throw; the string is the follow title when
        // the rename criterion is enabled and the subscribe title otherwise.
        view.findViewById<TextView>(R.id.tvHeaderedListTitle)!!.text =
            view.context.getString(
                if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled()) {
                    R.string.top_creators_follow_title
                } else {
                    R.string.top_creators_subscribe_title
                }
            )
    }
}
