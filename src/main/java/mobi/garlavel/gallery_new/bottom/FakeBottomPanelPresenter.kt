package mobi.garlavel.gallery_new.bottom

import android.os.Bundle
import android.view.View

/**
 * Bottom panel presenter used where the panel is switched off: it drives nothing.
 */
class FakeBottomPanelPresenter : GalleryBottomPanelPresenter, GarlaVelItemBottomPanelPresenter {

    override fun attach(view: View, args: Bundle) {
    }

    override fun detach() {
    }
}
