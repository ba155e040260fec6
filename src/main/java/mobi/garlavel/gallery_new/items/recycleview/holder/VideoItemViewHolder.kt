/*
 * A gallery item holder that also acts as a VideoItemTouchListener and forwards each video tap to
 * its NewVideoContentViewController.
 */
package mobi.garlavel.gallery_new.items.recycleview.holder

import android.view.View

import mobi.garlavel.gallery_new.items.controllers.NewVideoContentViewController
import mobi.garlavel.gallery_new.items.touch.VideoItemTouchListener

class VideoItemViewHolder(
    private val videoContentViewController: NewVideoContentViewController,
    view: View
) : NewGalleryItemViewHolder(
    videoContentViewController,
    view
), VideoItemTouchListener {
    override fun onVideoTapped() {
        videoContentViewController.onVideoTapped()
    }
}
