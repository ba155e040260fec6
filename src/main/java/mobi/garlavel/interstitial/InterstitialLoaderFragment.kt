/*
 * Screen shown while an interstitial ad loads: it inflates its layout and passes each lifecycle
 * step to the injected presenter, which does the loading and removes this screen when done. The
 * presenter is attached in onViewCreated, starts loading in onResume, cancels the load in onPause
 * and is detached in onDestroyView.
 */
package mobi.garlavel.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment

class InterstitialLoaderFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: InterstitialLoaderPresenter

    override fun getFragmentToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.interstitial_loader, container, false)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.startAdLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored instance does not attach the presenter; it leaves at once without clearing
        // the ad.
        if (savedInstanceState != null) {
            presenter.exit(false)
        } else {
            presenter.attach(view)
        }
    }

    // Back navigation is consumed while the ad is loading
    override fun onBackPressed(): Boolean = true

    companion object {

        const val TAG = "InterstitialLoaderFragment"
    }
}
