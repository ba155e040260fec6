/*
 * Hosts a social sign-in screen. It inflates its own layout, attaches a close-button presenter, a
 * social-buttons presenter and an auth result controller, and detaches them in reverse order when
 * the view is destroyed. The toolbar uses the base NewToolbarFragment configuration with a logo
 * layout, and the menu toolbar is always off.
 */
package mobi.garlavel.social.auth.home.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.gnext.x.R
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.social.auth.home.ab.RealAuthResultController
import resource.ResourceConfig
import resource.ResourceHelper

class SocialAuthHomeFragment : NewToolbarFragment() {

    /**
     * The three lateinit collaborators must be set before onViewCreated, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var authResultController: RealAuthResultController

    lateinit var socialButtonsPresenter: SocialButtonsPresenter

    lateinit var closeButtonPresenter: CloseButtonPresenter

    private var toolbar: Toolbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.social_auth_home_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looked up before super.onViewCreated so getToolbar returns it if the base class asks for
        // it there.
        toolbar = view.findViewById(R.id.toolbar)
        super.onViewCreated(view, savedInstanceState)
        closeButtonPresenter.attach(view)
        socialButtonsPresenter.attach(view)
        // The result controller gets no view, unlike the two presenters above.
        authResultController.attach()

        // The helper made here is attached but not stored, so there is nothing to detach in
        // onDestroyView.
        val measurementConfig = ResourceConfig.create(false, false, true)
        ResourceHelper.Provider.get().create(measurementConfig).attach(view)
    }

    override fun onDestroyView() {
        // Detachment runs in reverse order of attachment: result controller, then social buttons,
        // then close button.
        authResultController.detach()
        socialButtonsPresenter.detach()
        closeButtonPresenter.detach()
        toolbar = null
        super.onDestroyView()
    }

    override fun createToolbarConfigBuilder(): ToolbarConfig.ToolbarBuilder = super.createToolbarConfigBuilder()
        .contentLayoutInt(R.layout.logo_toolbar_layout)

    override fun getToolbar(): Toolbar? = toolbar

    /**
     * Fixed at false, unlike NewAuthHomeFragment, which checks the host activity.
     */
    override fun isMenuToolbarEnabled(): Boolean = false
}
