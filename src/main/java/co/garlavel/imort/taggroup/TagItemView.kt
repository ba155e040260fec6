package co.garlavel.imort.taggroup

import android.content.Context

/**
 * A finished tag. [tagText] is the tag itself, whatever text the view is given to show it.
 */
class TagItemView(context: Context, val tagText: String) : TagView(context, false) {

    init {
        setText(tagText)
    }
}
