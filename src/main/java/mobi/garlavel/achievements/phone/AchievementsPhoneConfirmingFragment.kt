package mobi.garlavel.achievements.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.messenger.ui.registration.confirm.ConfirmErrorViewController
import mobi.garlavel.messenger.ui.registration.confirm.MessengerConfirmPhoneViewController
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel

/**
 * The last step of the phone verification: takes the code sent to the number of its "phoneNumber"
 * argument; its button sends it (POST account/phone/confirm). A confirmed code stores that the
 * phone is verified and closes the screen (the host's MessengerRegistrationNavigator).
 */
class AchievementsPhoneConfirmingFragment : BaseFragment(), ViewModelContainer<MessengerRegistrationViewModel> {

    @Inject
    lateinit var confirmViewController: MessengerConfirmPhoneViewController

    @Inject
    lateinit var confirmErrorViewController: ConfirmErrorViewController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_achievements_phone_confirming, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmViewController.attach(this, arguments)
        confirmErrorViewController.attach(this)
    }

    override fun onDestroyView() {
        confirmErrorViewController.detach()
        confirmViewController.detach()
        super.onDestroyView()
    }

    override fun getViewModel(): MessengerRegistrationViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory).get(MessengerRegistrationViewModel::class.java)
}
