package mobi.garlavel.main.toolbar

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import feed.premium.FeaturedToolbarContract
import toolbar.NavigationType
import toolbarconfig.ToolbarConfigurator

/**
 * The toolbar set-up a screen asks for (the older form of ToolbarDecoration): navigation type and
 * icon, title, colour, the content layout, and the configurators and extensions that fill the
 * toolbar while it is shown. Screens build it with [ToolbarBuilder], each level adding its part
 * to the builder it got from its base class.
 */
class ToolbarConfig private constructor(builder: ToolbarBuilder) {

    val navigationType: NavigationType? = builder.navigationType

    val title: String? = builder.title

    val isTitleVisible: Boolean = builder.titleVisible

    @DrawableRes
    val navigationIcon: Int = builder.navigationIcon

    val navigationClickListener: View.OnClickListener? = builder.navigationClickListener

    @ColorInt
    val color: Int? = builder.color

    @LayoutRes
    val contentLayout: Int? = builder.contentLayout

    val customView: View? = builder.customView

    val isVisible: Boolean = builder.visible

    val isMenuVisible: Boolean = builder.menuVisible

    val isBackButtonShown: Boolean = builder.backButtonShown

    val configurators: List<ToolbarConfigurator> = builder.configurators.toList()

    val featuredToolbars: List<FeaturedToolbarContract> = builder.featuredToolbars.toList()

    val extensionControllers: List<ToolbarExtensionController> = builder.extensionControllers.toList()

    open class ToolbarBuilder {
        internal var navigationType: NavigationType? = null
        internal var title: String? = null
        internal var titleVisible: Boolean = true
        internal var navigationIcon: Int = 0
        internal var navigationClickListener: View.OnClickListener? = null
        internal var color: Int? = null
        internal var contentLayout: Int? = null
        internal var customView: View? = null
        internal var visible: Boolean = true
        internal var menuVisible: Boolean = true
        internal var backButtonShown: Boolean = false
        internal val configurators = ArrayList<ToolbarConfigurator>()
        internal val featuredToolbars = ArrayList<FeaturedToolbarContract>()
        internal val extensionControllers = ArrayList<ToolbarExtensionController>()

        fun setNavigationType(navigationType: NavigationType) = apply { this.navigationType = navigationType }

        fun setTitle(title: String?) = apply { this.title = title }

        fun setTitleVisible(titleVisible: Boolean) = apply { this.titleVisible = titleVisible }

        /**
         * 0 means no navigation icon.
         */
        fun setNavigationIcon(@DrawableRes navigationIcon: Int) = apply { this.navigationIcon = navigationIcon }

        /**
         * null leaves the default (going back or opening the menu).
         */
        fun setNavigationClickListener(listener: View.OnClickListener?) = apply { navigationClickListener = listener }

        fun setColor(@ColorInt color: Int) = apply { this.color = color }

        /**
         * A layout inflated into the toolbar as its content.
         */
        fun contentLayoutInt(@LayoutRes contentLayout: Int) = apply { this.contentLayout = contentLayout }

        fun setCustomView(customView: View?) = apply { this.customView = customView }

        fun setVisible(visible: Boolean) = apply { this.visible = visible }

        fun setMenuVisible(menuVisible: Boolean) = apply { this.menuVisible = menuVisible }

        fun showBackButton(backButtonShown: Boolean) = apply { this.backButtonShown = backButtonShown }

        fun addConfigurator(configurator: ToolbarConfigurator) = apply { configurators.add(configurator) }

        fun withFeaturedToolbar(featuredToolbar: FeaturedToolbarContract) = apply { featuredToolbars.add(featuredToolbar) }

        fun extensionController(controller: ToolbarExtensionController) = apply { extensionControllers.add(controller) }

        fun build(): ToolbarConfig = ToolbarConfig(this)
    }
}
