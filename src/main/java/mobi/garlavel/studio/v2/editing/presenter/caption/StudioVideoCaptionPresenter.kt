package mobi.garlavel.studio.v2.editing.presenter.caption

import android.view.View
import android.view.ViewStub
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter

/**
 * Only provides the caption layer of a video: the video content presenter plays into
 * playerVideoCaption while caption mode is on, so pause, resume, cancel and caption stay no-ops.
 */
class StudioVideoCaptionPresenter @Inject constructor() : SimpleViewPresenter(), StudioCaptionContentPresenter {

    /**
     * The stub is inflated before super creates the holder, so playerVideoCaption can be found
     * later.
     */
    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        view.findViewById<ViewStub>(R.id.vsCaption)!!.apply {
            layoutResource = R.layout.studio_video_caption
            inflate()
        }

        return super.createViewHolder(view)
    }
}
