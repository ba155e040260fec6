/*
 * Declares the views a bottom panel exposes: the panel, its layout, a background, and the button,
 * image and counter or text views for smile, comments, activity and unsmile.
 */
package mobi.garlavel.gallery_new.bottom.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.arch.view.holder.ViewHolder

interface BottomPanelViewHolder : ViewHolder {
    fun bottomPanel(): ViewGroup
    fun bottomPanelLayout(): ViewGroup
    /**
     * Nullable, so an implementation may have no background view at all.
     */
    fun bottomPanelBackground(): View?
    fun smileButton(): ViewGroup
    fun smileCounter(): TextView
    fun smileImage(): ImageView
    fun commentsButton(): ViewGroup
    fun commentsCounter(): TextView
    fun commentsImage(): ImageView
    fun activityButton(): ViewGroup
    fun activityText(): TextView
    fun activityImage(): ImageView
    fun unsmileButton(): ViewGroup
    fun unsmileImage(): ImageView
}
