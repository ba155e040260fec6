/*
 * Shows the refund explanation with two buttons. One opens the store's subscriptions page for this
 * app's package through a view intent. The other removes this fragment from the manager that added
 * it, showing the screen underneath again.
 */
package mobi.garlavel.support.refund

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mobi.garlavel.R

/**
 * How to get a refund of a purchase: purchases are refunded by the store, so the screen explains
 * that and opens the store's subscriptions page.
 */
class SupportRefundFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_support_refund, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! fails at once if the layout lacks either button.
        view.findViewById<View>(R.id.btnOpenStoreSubscriptions)!!.setOnClickListener { openStoreSubscriptions() }
        view.findViewById<View>(R.id.btnRefundClose)!!.setOnClickListener { close() }
    }

    private fun openStoreSubscriptions() {
        // This app's package name fills the %s in the query, so the page opens on this app's
        // subscriptions.
        val uri = Uri.parse(STORE_SUBSCRIPTIONS_URL.format(requireContext().packageName))
        // When no app can open the page, the tap does nothing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // Nothing can open it.
        }
    }

    private fun close() {
        // Allowing state loss lets a tap after the state was saved still remove the screen instead
        // of throwing.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private companion object {
        const val STORE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions?package=%s"
    }
}
