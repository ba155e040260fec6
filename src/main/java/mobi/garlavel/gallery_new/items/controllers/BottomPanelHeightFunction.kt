/*
 * Returns the new gallery bottom panel height in pixels, read from the activity's dimension
 * resources on each call.
 */
package mobi.garlavel.gallery_new.items.controllers

import androidx.fragment.app.FragmentActivity

import mobi.garlavel.R

internal class BottomPanelHeightFunction(private val activity: FragmentActivity) : Function0<Int> {
    override fun invoke(): Int {
        return activity.resources.getDimensionPixelSize(R.dimen.new_gallery_bottom_panel_height)
    }
}
