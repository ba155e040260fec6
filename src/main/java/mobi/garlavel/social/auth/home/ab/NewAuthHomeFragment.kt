/*
 * Hosts an authentication home screen: it inflates the email auth layout, hands the view to
 * AuthHomePresenter and attaches a resource helper. Its toolbar comes from the NewToolbarFragment
 * base, extended with a closable logo layout and an injected extension controller. Back presses go
 * to the presenter. The menu toolbar is on only when the host activity is a MenuActivity.
 */
package mobi.garlavel.social.auth.home.ab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.gnext.x.R
import javax.inject.Inject
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import resource.ResourceConfig
import resource.ResourceHelper

class NewAuthHomeFragment : NewToolbarFragment() {

    @Inject
    lateinit var authHomePresenter: AuthHomePresenter

    @Inject
    lateinit var toolbarExtensionController: NewAuthHomeToolbarExtensionController

    private var toolbar: Toolbar? = null

    /**
     * Evaluated on every read; requireActivity throws IllegalStateException if the fragment is not
     * attached.
     */
    private val isMenuActivity: Boolean
        get() = requireActivity() is MenuActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_email_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so getToolbar already returns it if the base class
        // asks for it during its setup.
        toolbar = view.findViewById(R.id.toolbar)
        super.onViewCreated(view, savedInstanceState)
        authHomePresenter.attach(view)

        // The helper is made from the shared provider and attached to the root view, but it is not
        // stored, so this fragment never detaches it.
        val measurementConfig = ResourceConfig.create(false, false, true)
        ResourceHelper.Provider.get().create(measurementConfig).attach(view)
    }

    override fun onDestroyView() {
        authHomePresenter.detach()
        // Cleared so the fragment holds no toolbar from a destroyed view until the next
        // onViewCreated.
        toolbar = null
        super.onDestroyView()
    }

    /**
     * Starts from the base builder and adds only the closable logo content layout and the
     * extension controller.
     */
    override fun createToolbarConfigBuilder(): ToolbarConfig.ToolbarBuilder = super.createToolbarConfigBuilder()
        .contentLayoutInt(R.layout.closable_logo_toolbar_layout)
        .extensionController(toolbarExtensionController)

    override fun getToolbar(): Toolbar? = toolbar

    /**
     * Whether the back press counts as handled depends entirely on the presenter's return value.
     */
    override fun onBackPressed(): Boolean = authHomePresenter.onBackPressed()

    override fun isMenuToolbarEnabled(): Boolean = isMenuActivity
}
