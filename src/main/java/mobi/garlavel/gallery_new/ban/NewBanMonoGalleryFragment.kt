/*
 * A mono gallery whose buttons stay disabled: every updateButtons call is passed to the parent
 * with false, whatever value the caller gives.
 */
package mobi.garlavel.gallery_new.ban

import android.os.Bundle
import mobi.garlavel.gallery_new.NewMonoGalleryFragment

class NewBanMonoGalleryFragment : NewMonoGalleryFragment() {

    companion object {
        fun newInstance(args: Bundle?): NewBanMonoGalleryFragment {
            return NewBanMonoGalleryFragment().also {
                it.arguments = args
            }
        }
    }

    override fun updateButtons(enabled: Boolean) {
        super.updateButtons(false)
    }
}
