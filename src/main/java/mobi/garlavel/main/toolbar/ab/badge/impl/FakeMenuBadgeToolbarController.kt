package mobi.garlavel.main.toolbar.ab.badge.impl

import android.view.View
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController

/**
 * The badge of a toolbar that shows none: binding does nothing.
 */
class FakeMenuBadgeToolbarController : MenuBadgeToolbarController {

    override fun bind(toolbar: View) {}

    override fun unbind() {}
}
