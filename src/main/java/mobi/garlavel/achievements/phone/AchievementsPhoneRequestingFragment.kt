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
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewController
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel
import mobi.garlavel.messenger.ui.registration.phone.PhoneErrorViewController

/**
 * The first step of the phone verification: takes the phone number; its button sends it (PUT
 * account/phone), and once the SMS is on its way the code step opens for that number. It shares
 * its view model with AchievementsPhoneConfirmingFragment through the activity.
 */
class AchievementsPhoneRequestingFragment : BaseFragment(), ViewModelContainer<MessengerRegistrationViewModel> {

    @Inject
    lateinit var registrationViewController: MessengerRegistrationViewController

    @Inject
    lateinit var phoneErrorViewController: PhoneErrorViewController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_achievements_phone_requesting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registrationViewController.attach(this)
        phoneErrorViewController.attach(this)
    }

    override fun onDestroyView() {
        phoneErrorViewController.detach()
        registrationViewController.detach()
        super.onDestroyView()
    }

    override fun getViewModel(): MessengerRegistrationViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory).get(MessengerRegistrationViewModel::class.java)
}
