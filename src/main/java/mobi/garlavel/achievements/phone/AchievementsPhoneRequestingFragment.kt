package mobi.garlavel.achievements.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestStateModel
import mobi.garlavel.gallery.items.elements.phone.model.PhoneState

/**
 * The first step of the phone verification: asks the user to verify the number. Its button, or a
 * stored state that already says verified, leads to the confirmation.
 */
class AchievementsPhoneRequestingFragment : BaseFragment() {

    @Inject
    lateinit var phoneRequestStateModel: PhoneRequestStateModel

    @Inject
    lateinit var navigator: AchievementsPhoneRequestNavigator

    private val stateObserver = Observer<PhoneState> { state ->
        if (state == PhoneState.VERIFIED) {
            navigator.openPhoneConfirming()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_requesting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.phoneRequestButton)!!.setOnClickListener {
            navigator.openPhoneConfirming()
        }
        phoneRequestStateModel.getState().observe(viewLifecycleOwner, stateObserver)
    }
}
