package mobi.garlavel.studio.crop.fixed

import androidx.fragment.app.Fragment
import mobi.garlavel.view.progress.DelayedProgressBar

/**
 * The fixed crop screen's views: the picture to crop and the progress shown while it loads. Both are
 * set by FixedCropImageFragment_ViewBinding and cleared again on unbind.
 */
class FixedCropImageFragment : Fragment() {

    @JvmField
    var image: FixedCropImageView? = null

    @JvmField
    var progress: DelayedProgressBar? = null
}
