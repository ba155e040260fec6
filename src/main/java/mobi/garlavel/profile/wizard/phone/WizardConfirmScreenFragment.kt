/*
 * Hosts a phone confirmation screen: it inflates its layout, binds views with ButterKnife and
 * hands itself to two injected view controllers that drive the screen. The injected fields must be
 * set before onViewCreated, where the controllers are attached. onDestroyView detaches them in
 * reverse order before the view bindings are released. The view model comes from the activity's
 * ViewModelStore, so other fragments of the same activity that request this class get the same
 * instance. The toolbar shows a back arrow and the confirm title.
 */
package mobi.garlavel.profile.wizard.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.messenger.ui.registration.confirm.ConfirmErrorViewController
import mobi.garlavel.messenger.ui.registration.confirm.MessengerConfirmPhoneViewController
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel
import mobi.garlavel.util.applyTopInset

class WizardConfirmScreenFragment : ToolbarFragment(),
    ViewModelContainer<MessengerRegistrationViewModel> {
    /**
     * Holds the ButterKnife binding from onCreateView until onDestroyView, and is null while no
     * view exists.
     */
    private var unbinder: Unbinder? = null

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mMessengerConfirmViewController: MessengerConfirmPhoneViewController

    @Inject
    lateinit var mErrorViewController: ConfirmErrorViewController

    @Inject
    lateinit var keyboardController: KeyboardController

    /**
     * Whenever the fragment stops being visible to the user, the soft keyboard is hidden for its
     * view.
     */
    override fun onVisibilityChanged(isUserVisibleHint: Boolean) {
        super.onVisibilityChanged(isUserVisibleHint)
        if (!isUserVisibleHint) keyboardController.hideKeyboard(view)
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.messenger_confirm_toolbar_title))
            .navIconRes(R.drawable.arrow_back)

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_wizard_phone_confirm, container, false)
        unbinder = ButterKnife.bind(this, fragmentView)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyTopInset(true)
        // arguments is the fragment's argument Bundle, which is null when none was set.
        mMessengerConfirmViewController.attach(this, arguments)
        mErrorViewController.attach(this)
        // Asks the framework to dispatch window insets again, so the top-inset handling set up
        // above receives them.
        view.requestApplyInsets()
    }

    override fun getViewModel(): MessengerRegistrationViewModel {
        val activity = requireActivity()
        return ViewModelProvider(activity, mViewModelFactory)
            .get(MessengerRegistrationViewModel::class.java)
    }

    override fun onDestroyView() {
        mErrorViewController.detach()
        mMessengerConfirmViewController.detach()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "WizardConfirmScreenFragment"
    }
}
