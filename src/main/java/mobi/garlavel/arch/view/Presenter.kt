package mobi.garlavel.arch.view

import android.os.Bundle
import android.view.View

/**
 * Drives a view between attach and detach: attach gets the root view and the arguments, detach
 * releases everything attach started. A presenter may be attached again after detach.
 */
interface Presenter {

    fun attach(view: View, args: Bundle = Bundle.EMPTY)

    fun detach()
}
