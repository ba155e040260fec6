/*
 * Inflates the request layout, makes its button start phone verification and observes the stored
 * phone state for the lifetime of the view. When the state is VERIFIED, the fragment replaces
 * itself with PhoneConfirmationFragment in its parent view's container; that fragment then calls
 * onVerified.
 */
package mobi.garlavel.gallery.items.elements.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.items.elements.phone.model.PhoneState

/**
 * Asks the user to verify the phone number; its button opens the phone verification. Once the
 * stored state says the phone is verified, the confirmation takes its place.
 */
class PhoneRequestingFragment : BaseFragment() {

    @Inject
    lateinit var phoneRequestStateModel: PhoneRequestStateModel

    private val stateObserver = Observer<PhoneState> { state ->
        if (state == PhoneState.VERIFIED) {
            showConfirmation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_requesting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.phoneRequestButton)!!.setOnClickListener {
            startActivity(Navigator.navigateToPhoneVerification(requireContext()))
        }
        // Because observation is tied to viewLifecycleOwner, delivery stops when the view is
        // destroyed. LiveData also delivers the current state at once, so an already verified
        // phone switches immediately.
        phoneRequestStateModel.getState().observe(viewLifecycleOwner, stateObserver)
    }

    private fun showConfirmation() {
        // The container id comes from the view's parent. If there is no view, or the parent is not
        // a View, the switch is skipped.
        val containerId = (view?.parent as? View)?.id ?: return
        parentFragmentManager.beginTransaction()
            .replace(containerId, PhoneConfirmationFragment())
            .commitAllowingStateLoss()
    }
}
