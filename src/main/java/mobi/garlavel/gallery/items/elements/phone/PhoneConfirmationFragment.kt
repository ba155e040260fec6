/*
 * Inflates the confirmation layout and marks the phone as verified in the state model when the
 * fragment is first created. A tap on the done button removes the fragment from its parent
 * fragment manager.
 */
package mobi.garlavel.gallery.items.elements.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R

/**
 * Tells the user that the phone number is verified and stores that state; its button closes it.
 */
class PhoneConfirmationFragment : BaseFragment() {

    @Inject
    lateinit var phoneRequestStateModel: PhoneRequestStateModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved state means the view is being recreated, so onVerified is skipped and runs once
        // per new fragment rather than on every recreation.
        if (savedInstanceState == null) {
            phoneRequestStateModel.onVerified()
        }
        view.findViewById<View>(R.id.phoneConfirmationDone)!!.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
