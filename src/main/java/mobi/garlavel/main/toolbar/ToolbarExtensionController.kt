package mobi.garlavel.main.toolbar

import android.view.View

/**
 * A part of a toolbar (tabs, a badge, extra buttons) that works on the toolbar's views while the
 * toolbar is shown: bound to the toolbar view when it is attached, unbound when it goes.
 */
interface ToolbarExtensionController {

    fun bind(toolbar: View)

    fun unbind()
}
