/*
 * Shows the user's appeals. The injected BanAppealsViewController is attached to this fragment
 * once the view exists and detached before it is destroyed, and it reaches the screen's state
 * through getViewModel. The view model comes from the injected factory and is scoped to this
 * fragment, so it and its AppealsLoader survive the view being rebuilt.
 */
package mobi.garlavel.bans.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.ui.ViewModelContainer

/**
 * The list of the user's appeals; each pending one can be cancelled.
 */
class AppealsFragment : ToolbarFragment(), ViewModelContainer<BanAppealsViewModel> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var banAppealsViewController: BanAppealsViewController

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.appeal_screen_title))
            .showTitle(true)
            .navIconRes(R.drawable.arrow_back)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.appeals_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached after super, once the view hierarchy is set up for the controller to use.
        banAppealsViewController.attach(this)
    }

    override fun onDestroyView() {
        // Detached before super, while the view still exists.
        banAppealsViewController.detach()
        super.onDestroyView()
    }

    /**
     * ViewModelProvider returns the same instance on every call for this fragment, so repeated
     * calls share one state.
     */
    override fun getViewModel(): BanAppealsViewModel =
        ViewModelProvider(this, viewModelFactory).get(BanAppealsViewModel::class.java)
}
