package mobi.garlavel.arch

import android.view.View

/**
 * Controls one part of a screen between [attach] to its view and [detach].
 */
interface ViewController {
    fun attach(view: View)
    fun detach()
}
