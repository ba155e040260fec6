package lifecyclehelpers

import android.os.Bundle
import android.view.View

/**
 * Work that lives as long as a screen's view: attached to the view once it is created, with the
 * screen's arguments, and detached when the view is destroyed.
 */
interface LifecycleHelper {

    fun attach(view: View, args: Bundle)

    fun detach()
}
