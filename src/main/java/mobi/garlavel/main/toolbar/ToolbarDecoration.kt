package mobi.garlavel.main.toolbar

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * How a fragment's toolbar looks: its navigation state and icon, title and subtitle, colours, a
 * custom layout to put in it, and extensions bound to it while it is shown. Applied by
 * ToolbarController; built with [Builder], which fragments get from getDefaultToolbarDecoration
 * and change step by step.
 */
class ToolbarDecoration private constructor(builder: Builder) {

    val state: ToolbarState = builder.state

    @DrawableRes
    val navIconRes: Int = builder.navIconRes

    val title: String? = builder.title

    val subTitle: String? = builder.subTitle

    val needShowTitle: Boolean = builder.showTitle

    @ColorInt
    val titleColor: Int? = builder.titleColor

    @LayoutRes
    val customLayoutRes: Int? = builder.customLayoutRes

    val hasCustomColor: Boolean = builder.color != null

    @ColorInt
    val color: Int = builder.color ?: 0

    val toolbarExtensions: List<ToolbarExtensionController> = builder.toolbarExtensions.toList()

    class Builder {
        internal var state: ToolbarState = ToolbarState.NONE
        internal var navIconRes: Int = 0
        internal var title: String? = null
        internal var subTitle: String? = null
        internal var showTitle: Boolean = false
        internal var titleColor: Int? = null
        internal var customLayoutRes: Int? = null
        internal var color: Int? = null
        internal val toolbarExtensions = ArrayList<ToolbarExtensionController>()

        fun state(state: ToolbarState) = apply { this.state = state }

        /**
         * 0 means no navigation icon.
         */
        fun navIconRes(@DrawableRes navIconRes: Int) = apply { this.navIconRes = navIconRes }

        fun title(title: String?) = apply { this.title = title }

        fun subTitle(subTitle: String?) = apply { this.subTitle = subTitle }

        fun showTitle(showTitle: Boolean) = apply { this.showTitle = showTitle }

        fun titleColor(@ColorInt titleColor: Int) = apply { this.titleColor = titleColor }

        /**
         * A layout inflated into the toolbar; null for none.
         */
        fun customLayoutRes(@LayoutRes customLayoutRes: Int?) = apply { this.customLayoutRes = customLayoutRes }

        /**
         * The toolbar's background colour.
         */
        fun color(@ColorInt color: Int) = apply { this.color = color }

        fun addToolbarExtension(extension: ToolbarExtensionController) = apply { toolbarExtensions.add(extension) }

        fun build(): ToolbarDecoration = ToolbarDecoration(this)
    }
}
