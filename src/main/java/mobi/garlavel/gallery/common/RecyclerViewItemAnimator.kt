package mobi.garlavel.gallery.common

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of the app's lists: the default fades and moves of added, removed and moved
 * items.
 */
class RecyclerViewItemAnimator : DefaultItemAnimator()
