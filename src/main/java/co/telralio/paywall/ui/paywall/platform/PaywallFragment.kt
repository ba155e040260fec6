package co.telralio.paywall.ui.paywall.platform

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import mobi.garlavel.R

/**
 * The premium offer. The close button leaves the screen.
 */
class PaywallFragment : Fragment(R.layout.paywall_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.paywallClose)!!.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
