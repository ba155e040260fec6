package co.telralio.paywall.ui.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.telralio.paywall.ui.paywall.platform.PaywallFragment
import mobi.garlavel.R

/**
 * Hosts the paywall. Its arguments ("source", and "feature" when the paywall was opened for one
 * feature) go on to the paywall it shows.
 */
class PaywallContainerFragment : Fragment(R.layout.paywall_container_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated container finds its restored child in place.
        if (childFragmentManager.findFragmentById(R.id.paywallContainer) == null) {
            val paywall = childFragmentManager.fragmentFactory.instantiate(
                PaywallFragment::class.java.classLoader!!,
                PaywallFragment::class.java.name
            ).apply { arguments = this@PaywallContainerFragment.arguments }
            childFragmentManager.beginTransaction()
                .add(R.id.paywallContainer, paywall)
                .commit()
        }
    }
}
