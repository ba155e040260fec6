package mobi.garlavel.achievements.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestStateModel

/**
 * The last step of the phone verification: stores that the phone is verified; its button closes
 * the screen.
 */
class AchievementsPhoneConfirmingFragment : BaseFragment() {

    @Inject
    lateinit var phoneRequestStateModel: PhoneRequestStateModel

    @Inject
    lateinit var navigator: AchievementsPhoneRequestNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            phoneRequestStateModel.onVerified()
        }
        view.findViewById<View>(R.id.phoneConfirmationDone)!!.setOnClickListener {
            navigator.finish()
        }
    }
}
