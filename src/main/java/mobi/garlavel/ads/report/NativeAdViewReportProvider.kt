package mobi.garlavel.ads.report

import android.view.View
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * Holds the view of the native ad on screen, so a report can take its screenshot. get returns
 * null while no view is attached.
 */
@FragmentScope
class NativeAdViewReportProvider @Inject constructor() {

    private var view: View? = null

    fun attach(view: View) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    fun get(): View? = view
}
