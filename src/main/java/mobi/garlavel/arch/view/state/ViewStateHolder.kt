package mobi.garlavel.arch.view.state

import android.view.View

/**
 * Keeps the saved hierarchy state of views under a tag, so a view recreated later can get it back.
 */
interface ViewStateHolder {
    fun isStateAvailable(tag: String): Boolean
    fun restoreState(tag: String, view: View)
    fun saveState(tag: String, view: View)
    fun clearState(tag: String)
}
