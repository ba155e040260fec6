/*
 * Shows the profile wizard's "About" page as a toolbar fragment: it inflates and binds its layout,
 * hands the view to the injected controller, and titles the toolbar. The controller is attached in
 * onViewCreated and detached in onDestroyView, so each view instance gets one attach/detach pair.
 */
package mobi.garlavel.profile.wizard.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.profile.wizard.WizardPageNavigator

class AboutFragment : ToolbarFragment() {
    @Inject
    lateinit var aboutViewController: AboutViewController

    @Inject
    lateinit var keyboardController: KeyboardController

    @Inject
    lateinit var pageNavigator: WizardPageNavigator

    /**
     * Set in onCreateView and released and cleared in onDestroyView, so a recreated view gets its
     * own binding.
     */
    private var unbinder: Unbinder? = null

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)

        // Closes the keyboard whenever this page stops being visible.
        if (!visible) {
            keyboardController.hideKeyboard(view)
        }
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .showTitle(true)
            .title(getString(R.string.profile_wizard_about_title))
            .state(ToolbarState.NONE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wizard_about, container, false).apply {
            unbinder = ButterKnife.bind(this@AboutFragment, this)
        }
    }

    override fun onDestroyView() {
        // The controller is detached first, while the bound views are still in place.
        aboutViewController.detach()

        unbinder?.unbind()
        unbinder = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the superclass setup, so the controller receives the fully created view.
        aboutViewController.attach(view)
    }
}
