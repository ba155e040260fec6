package mobi.garlavel.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import app.placeholder.ActivityInjector
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController
import mobi.garlavel.popup.PopupQueuePresenter
import toolbar.NavigationType

/**
 * A screen of the main menu with its own toolbar: the toolbar opens the menu, shows the menu
 * toolbar layout (toolbarLayoutRes) and carries the menu badge. While the view exists the popup
 * queue may show its popups over it.
 */
abstract class NewMenuFragment : NewToolbarFragment() {

    @Inject
    lateinit var navigationControllerProxy: NavigationControllerProxy

    @Inject
    lateinit var popupQueuePresenter: PopupQueuePresenter

    @Inject
    lateinit var featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion

    @Inject
    lateinit var mNewSectionNamesCriterion: NewSectionNamesCriterion

    @Inject
    lateinit var menuBadgeToolbarController: MenuBadgeToolbarController

    /**
     * The main menu of a MenuActivity, which the toolbar opens while this screen is in front; null
     * in other activities.
     */
    private var menuController: MenuController? = null

    private val frontChangedListener = FragmentManager.OnBackStackChangedListener { tieToolbarToMenu() }

    /**
     * The layout put into the toolbar: with the feed sections in the menu, the toolbar has no
     * sections of its own.
     */
    @get:LayoutRes
    open val toolbarLayoutRes: Int
        get() = if (mNewSectionNamesCriterion.isNewSectionNamesEnabled ||
            featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled
        ) {
            R.layout.new_section_toolbar_layout_without_sections
        } else {
            R.layout.menu_toolbar_layout
        }

    /**
     * The screen's layout, inflated by onCreateView; 0 leaves the view to the subclass.
     */
    @LayoutRes
    open fun getLayoutRes(): Int = 0

    open fun getToolbarConfig(): ToolbarConfig.ToolbarBuilder = createToolbarConfigBuilder()
        .setNavigationType(NavigationType.MENU)
        .contentLayoutInt(toolbarLayoutRes)
        .extensionController(menuBadgeToolbarController)

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder = getToolbarConfig()

    override fun isMenuToolbarEnabled(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutRes = getLayoutRes()
        return if (layoutRes != 0) {
            inflater.inflate(layoutRes, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupQueuePresenter.attach(view, arguments ?: Bundle())
        menuController = (activity as? MenuActivity)?.let { ActivityInjector.getMenuActivityComponent(it).getMenuController() }
        if (menuController != null && getFragmentToolbar() != null) {
            tieToolbarToMenu()
            parentFragmentManager.addOnBackStackChangedListener(frontChangedListener)
        }
    }

    /**
     * The menu takes this screen's toolbar while the screen is the front one, and lets it go while
     * a screen opened over it is (so back leaves that screen first). A screen counts by its container (an id): restored
     * after a recreate, the one over this gets its view after this one's.
     */
    private fun tieToolbarToMenu() {
        val front = parentFragmentManager.fragments.lastOrNull { it.isAdded && it.id != 0 } === this
        if (front) menuController?.attachToolbarController(toolbarController) else menuController?.detachToolbarController(toolbarController)
    }

    override fun onDestroyView() {
        popupQueuePresenter.detach()
        parentFragmentManager.removeOnBackStackChangedListener(frontChangedListener)
        menuController?.detachToolbarController(toolbarController)
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The result of an activity this screen started.
     */
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        @Suppress("DEPRECATION")
        super.onPrepareOptionsMenu(menu)
        applyMenuAlpha(menu, OPAQUE_ALPHA)
    }

    /**
     * Sets the alpha (0..255) of the toolbar menu's icons.
     */
    open fun applyMenuAlpha(menu: Menu, alpha: Int) {
        for (index in 0 until menu.size()) {
            menu.getItem(index).icon?.mutate()?.alpha = alpha
        }
    }

    companion object {
        private const val OPAQUE_ALPHA = 255
    }
}
