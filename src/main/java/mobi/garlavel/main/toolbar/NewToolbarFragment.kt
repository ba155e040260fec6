package mobi.garlavel.main.toolbar

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl
import toolbar.NavigationType

/**
 * A screen fragment with its own toolbar. When the view is created, the toolbar found by
 * getFragmentToolbar is attached to the fragment's ToolbarController and decorated with
 * getDefaultToolbarDecoration; subclasses change the decoration step by step. A screen may still
 * describe its toolbar with the older ToolbarConfig (buildToolbarConfig), which the default
 * decoration is made from.
 *
 * The navigation button runs the config's navigation click listener when it sets one; else it calls
 * onBackPressed, then the activity's back when the fragment did not handle it. The fragment's view
 * states are kept across recreation by its view states holder.
 */
abstract class NewToolbarFragment : BaseFragment() {

    @Inject
    lateinit var toolbarController: ToolbarController

    @Inject
    lateinit var fragmentViewStatesHolder: FragmentViewStatesHolderImpl

    /**
     * The decoration applied when the view is created, made from buildToolbarConfig.
     */
    open fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        val config = buildToolbarConfig().build()
        val builder = ToolbarDecoration.Builder()
            .state(
                when {
                    config.navigationType == NavigationType.BACK || config.isBackButtonShown -> ToolbarState.BACK
                    config.navigationType == NavigationType.MENU || isMenuToolbarEnabled() -> ToolbarState.MENU
                    else -> ToolbarState.NONE
                }
            )
            .title(config.title)
            .showTitle(config.title != null && config.isTitleVisible)
            .navIconRes(config.navigationIcon)
            .customLayoutRes(config.contentLayout)
        config.color?.let { builder.color(it) }
        config.extensionControllers.forEach { builder.addToolbarExtension(it) }
        return builder
    }

    open fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder = createToolbarConfigBuilder()

    open fun createToolbarConfigBuilder(): ToolbarConfig.ToolbarBuilder = ToolbarConfig.ToolbarBuilder()

    open fun getFragmentToolbar(): Toolbar? = getToolbar()

    open fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)

    /**
     * Whether the toolbar becomes the activity's action bar.
     */
    open fun isToolbarAllowed(): Boolean = true

    /**
     * Whether the navigation button goes back.
     */
    open fun isHomeButtonEnabled(): Boolean = true

    /**
     * Whether the toolbar shows the main menu button when no navigation type is asked for.
     */
    open fun isMenuToolbarEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentViewStatesHolder.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = getFragmentToolbar() ?: return
        toolbarController.attach(toolbar, isToolbarAllowed())
        toolbarController.setToolbarDecoration(getDefaultToolbarDecoration().build())
        val navigationClickListener = buildToolbarConfig().build().navigationClickListener
        if (navigationClickListener != null) {
            toolbar.setNavigationOnClickListener(navigationClickListener)
        } else if (isHomeButtonEnabled()) {
            toolbar.setNavigationOnClickListener {
                if (!onBackPressed()) {
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentViewStatesHolder.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        toolbarController.detach()
        super.onDestroyView()
    }
}
