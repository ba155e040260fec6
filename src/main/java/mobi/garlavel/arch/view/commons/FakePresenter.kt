package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter

/**
 * Presenter that does nothing, for screens or features that are switched off.
 */
open class FakePresenter @Inject constructor() : Presenter {
    override fun attach(view: View, args: Bundle) {}
    override fun detach() {}
}
