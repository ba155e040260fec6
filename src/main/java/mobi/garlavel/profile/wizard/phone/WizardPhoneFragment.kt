/*
 * Hosts a phone number entry screen: it inflates the layout, binds views with ButterKnife and
 * attaches two injected view controllers that operate on this fragment. A keyboard listener is
 * registered in onViewCreated and removed in onDestroyView; it hides the tutorial text while the
 * soft keyboard is open. In onDestroyView the listener and both controllers are released before
 * the bindings are undone. The view model comes from the activity's ViewModelStore, so fragments
 * of the same activity that ask for this class get one shared instance.
 */
package mobi.garlavel.profile.wizard.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import co.`milavia`.bricks.views.compat.TextViewCompat
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewController
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel
import mobi.garlavel.messenger.ui.registration.phone.PhoneErrorViewController

class WizardPhoneFragment : ToolbarFragment(), ViewModelContainer<MessengerRegistrationViewModel> {
    /**
     * Keeps the ButterKnife binding from onCreateView to onDestroyView, then is reset to null so a
     * new view can be bound.
     */
    private var unbinder: Unbinder? = null

    @Inject
    lateinit var keyboardController: KeyboardController

    @Inject
    lateinit var messengerRegistrationViewController: MessengerRegistrationViewController

    @Inject
    lateinit var phoneErrorViewController: PhoneErrorViewController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Hides the soft keyboard for this view whenever the fragment is no longer visible to the
     * user.
     */
    override fun onVisibilityChanged(isUserVisibleHint: Boolean) {
        super.onVisibilityChanged(isUserVisibleHint)
        if (!isUserVisibleHint) keyboardController.hideKeyboard(view)
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .showTitle(true)
            .title(getString(R.string.profile_wizard_phone_title))
            .state(ToolbarState.NONE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_wizard_phone, container, false)
        unbinder = ButterKnife.bind(this, fragmentView)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messengerRegistrationViewController.attach(this)
        phoneErrorViewController.attach(this)
        keyboardController.addListener(keyboardListener)
        // Requests a fresh window-insets dispatch for the newly created view.
        view.requestApplyInsets()
    }

    override fun onDestroyView() {
        // The listener is removed first, so no keyboard change reaches it after the view is gone.
        keyboardController.removeListener(keyboardListener)
        phoneErrorViewController.detach()
        messengerRegistrationViewController.detach()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun getViewModel(): MessengerRegistrationViewModel {
        val activity = requireActivity()
        return ViewModelProvider(activity, viewModelFactory)
            .get(MessengerRegistrationViewModel::class.java)
    }

    /**
     * Only the opened flag matters here: the tutorial view is set to GONE while the keyboard is
     * open and to VISIBLE otherwise, whatever the heights are.
     */
    inner class KeyboardListenerImpl : KeyboardController.IKeyboardListener {
        override fun onKeyboardChanged(
            opened: Boolean,
            keyboardChangeInProgress: Boolean,
            height: Int,
            previousHeight: Int
        ) {
            if (opened) {
                view?.findViewById<TextViewCompat>(R.id.tutorial)!!.visibility = View.GONE
            } else {
                view?.findViewById<TextViewCompat>(R.id.tutorial)!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Created once per fragment instance, so the same object is passed to both addListener and
     * removeListener.
     */
    private val keyboardListener = KeyboardListenerImpl()
}
