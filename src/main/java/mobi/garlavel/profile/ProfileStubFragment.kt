/*
 * Shows a placeholder profile screen inside the main menu and hands its layout, sign-in result
 * handling, options menu and toolbar extension to injected controllers. onViewCreated stores the
 * toolbar first and then runs the base setup. It then attaches the auth result controller with the
 * menu item to return to, attaches the view controller, logs an opened event and applies shared
 * view-stub options. onDestroyView releases and detaches both controllers and drops the toolbar
 * reference. Menu creation, item selection and alpha changes each run the base behavior together
 * with the menu controller.
 */
package mobi.garlavel.profile

import mobi.garlavel.analytics.inner.InnerAnalytic
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import extensions.ParamsDelegates
import com.gnext.x.R
import resources.ResourceOptions
import resources.ViewStubs
import mobi.garlavel.KeyboardController
import mappers.MenuBackMapper
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.profile.stub.ProfileStubAuthResultController
import mobi.garlavel.profile.stub.ProfileStubMenuController
import mobi.garlavel.profile.stub.SocialAuthProfileStubViewController
import javax.inject.Inject
import javax.inject.Named

class ProfileStubFragment : NewMenuFragment() {

    /**
     * Menu item read from the fragment arguments under "MENU_TO_BE_BACK". onViewCreated hands it
     * to the auth result controller and, through MenuBackMapper, to the opened event.
     */
    val stubbedMenuItem: MainMenuItem by ParamsDelegates.argument("MENU_TO_BE_BACK", null)
    private val openedFrom: String by ParamsDelegates.argument("opened_from", "menu")

    /**
     * getLayoutRes returns this value, but onCreateView ignores it and inflates the view
     * controller's layout.
     */
    @JvmField
    var layoutId = 0

    @Inject
    lateinit var profileStubViewController: SocialAuthProfileStubViewController

    @Inject
    lateinit var keyboardController: KeyboardController

    @Inject
    lateinit var profileStubMenuController: ProfileStubMenuController

    @Inject
    lateinit var featuredCollectiveTabsToolbarController: IFeaturedCollectiveTabsToolbarController

    @Inject
    lateinit var profileStubAuthResultController: ProfileStubAuthResultController

    @Inject
    lateinit var innerAnalytic: InnerAnalytic

    /**
     * The toolbar layout the fragment module picks for this screen, set by injection.
     */
    @set:Inject
    @setparam:Named("toolbarLayout")
    override var toolbarLayoutRes: Int = 0

    /**
     * Keeps the base toolbar builder and adds the featured-collective tabs controller as its
     * extension.
     */
    override fun getToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        return super.getToolbarConfig().extensionController(featuredCollectiveTabsToolbarController)
    }

    /**
     * Holds a value only between onViewCreated and onDestroyView, so getToolbar returns null
     * outside that span.
     */
    private var toolbar: Toolbar? = null
    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    override fun getLayoutRes(): Int {
        return layoutId
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(profileStubViewController.profileStubLayoutId, container, false)
    }

    public override fun onDestroyView() {
        // Both controllers let go of the view before the base teardown runs.
        profileStubViewController.release()
        profileStubAuthResultController.detach()
        toolbar = null
        super.onDestroyView()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        // Stored before super.onViewCreated so that getToolbar already returns it if the base
        // setup asks for it.
        toolbar = view.findViewById(R.id.toolbar)
        super.onViewCreated(view, savedInstanceState)
        profileStubAuthResultController.attachWithParams(stubbedMenuItem)
        profileStubViewController.attach(view)
        innerAnalytic.innerEvents().trackProfileStubOpened(MenuBackMapper.map(stubbedMenuItem))
        // under the transparent status bar the root view keeps the toolbar clear of it
        val options = ResourceOptions.create(toolbarSpace = true)
        ViewStubs.Shared.create().withOptions(options)
                .applyTo(view)
    }

    override fun applyMenuAlpha(
            menu: Menu,
            alpha: Int
    ) {
        super.applyMenuAlpha(menu, alpha)
        // The base class fades its menu items first, and then the controller applies the same
        // alpha to its own items.
        profileStubMenuController.setMenuItemsAlpha(menu, alpha)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(
            menu: Menu,
            inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // The base menu is built first, and then the controller adds its items to the same menu.
        profileStubMenuController.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The controller gets the first chance at the item. Because || short-circuits, the base
        // handler runs only when the controller returns false.
        return (
            profileStubMenuController.onOptionsItemSelected(item) ||
                super.onOptionsItemSelected(item)
            )
    }

    companion object
}
