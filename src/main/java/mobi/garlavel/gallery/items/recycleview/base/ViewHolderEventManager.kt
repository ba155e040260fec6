/*
 * Forwards each holder bind to every listener registered in the same gallery scope, in
 * registration order.
 */
package mobi.garlavel.gallery.items.recycleview.base

import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * Passes the binds of a gallery's holders to the listeners of that gallery.
 */
@GalleryScope
class ViewHolderEventManager @Inject constructor() {

    /**
     * Copy-on-write, so a listener may add or remove listeners inside onBind without breaking the
     * running loop.
     */
    private val listeners = CopyOnWriteArrayList<ViewHolderEventListener>()

    fun addListener(listener: ViewHolderEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ViewHolderEventListener) {
        listeners.remove(listener)
    }

    fun onBind(holder: RecyclerView.ViewHolder, position: Int) {
        listeners.forEach { it.onBind(holder, position) }
    }
}
