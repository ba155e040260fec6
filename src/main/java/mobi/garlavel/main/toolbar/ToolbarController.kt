/*
 * Manages a single Toolbar for a fragment-scoped screen. attach stores the toolbar and, by
 * default, installs it as the activity's support action bar with only custom views shown; detach
 * reverses that. setToolbarDecoration then styles the attached toolbar from a ToolbarDecoration:
 * it swaps the bound ToolbarExtensionController list, the custom layout, colors, title, subtitle,
 * navigation state and icon. Most setters write to the action bar when one was captured and fall
 * back to the raw Toolbar otherwise. Methods that use toolbar!! must run between attach and
 * detach, or they throw.
 */
package mobi.garlavel.main.toolbar

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class ToolbarController @Inject constructor(private val activity: AppCompatActivity) {
    /**
     * Fallback for getToolbarTitleColor when no decoration supplies a title color.
     */
    private val defaultTitleColor = activity.getColor(R.color.white_alpha60)
    /**
     * Stored even when no toolbar is attached, so a later getToolbarTitleColor still reflects it.
     */
    var decoration: ToolbarDecoration? = null
        private set
    var toolbar: Toolbar? = null
        private set
    var actionBar: ActionBar? = null
        private set

    /**
     * Extensions of the current decoration; set to null on unbind, so a repeated unbind or bind
     * does nothing.
     */
    private var toolbarExtensions: List<ToolbarExtensionController>? = null

    /**
     * Lets detach return early unless attach has run since the last detach.
     */
    private var attached = false

    /**
     * Called only after toolbar is set (in attach, or in setToolbarDecoration past its null
     * check), so the !! holds on those paths.
     */
    private fun bindExtensions() {
        toolbarExtensions?.forEach { it.bind(toolbar!!) }
    }

    private fun unbindExtensions() {
        toolbarExtensions?.forEach { it.unbind() }
        toolbarExtensions = null
    }

    /**
     * The toolbar must be stored before bindExtensions, since extensions bind to it. With
     * setAsActionBar false, actionBar keeps whatever value it had before.
     */
    fun attach(toolbar: Toolbar, setAsActionBar: Boolean = true) {
        this.toolbar = toolbar
        if (setAsActionBar) {
            activity.setSupportActionBar(toolbar)
            // Custom view on, home and built-in title off; setToolbarDecoration may turn these
            // back on depending on the decoration state.
            actionBar = activity.supportActionBar?.apply {
                setDisplayShowCustomEnabled(true)
                setDisplayShowHomeEnabled(false)
                setDisplayShowTitleEnabled(false)
            }
        }
        bindExtensions()
        attached = true
    }

    fun detach() {
        if (!attached) {
            return
        }
        unbindExtensions()
        attached = false
        toolbar = null
        // Clears the support action bar only if it is still the one captured in attach, so an
        // action bar installed by someone else stays in place.
        if (activity.supportActionBar == actionBar) {
            activity.setSupportActionBar(null)
        }
    }

    @ColorInt
    fun getToolbarTitleColor(): Int {
        return decoration?.titleColor ?: defaultTitleColor
    }

    /**
     * Throws if no toolbar is attached. Does nothing when the view is missing or is not a
     * TextView. color is a resource id and is resolved here.
     */
    fun setActionViewTextColor(viewId: Int, @ColorRes color: Int) {
        (toolbar!!.findViewById<View>(viewId) as? TextView)?.setTextColor(activity.getColor(color))
    }

    /**
     * Applies the parts of an older ToolbarConfig that a decoration does not carry: visibility,
     * title, custom view, navigation click and the config's configurators. Needs an attached
     * toolbar; without one nothing is applied.
     */
    fun applyConfig(config: ToolbarConfig) {
        val toolbar = toolbar ?: return
        toolbar.visibility = if (config.isVisible) View.VISIBLE else View.GONE
        config.title?.let { setTitle(it) }
        // Same placement rule as setToolbarDecoration: the action bar's custom view if there is an
        // action bar, else the toolbar's first child.
        config.customView?.let { customView ->
            actionBar?.let { it.customView = customView } ?: toolbar.addView(customView, 0)
        }
        config.navigationClickListener?.let { toolbar.setNavigationOnClickListener(it) }
        config.configurators.forEach { it.configure(toolbar) }
    }

    /**
     * Writes only to the action bar, so after attach with setAsActionBar false and no earlier
     * action bar, the title is dropped.
     */
    fun setTitle(title: String?) {
        actionBar?.title = title
    }

    /**
     * alpha is a 0..1 fraction scaled to 0..255 and truncated; for example, 0.5 gives 127.
     */
    fun setToolbarAlpha(alpha: Float, iconResId: Int) {
        val icon = AppCompatResources.getDrawable(activity, iconResId)
        icon?.alpha = (alpha * 255).toInt()
        actionBar?.setHomeAsUpIndicator(icon)
    }

    fun setToolbarDecoration(decoration: ToolbarDecoration) {
        this.decoration = decoration
        // Without a toolbar the decoration is only stored and nothing is drawn; attach does not
        // replay it later.
        toolbar ?: return

        // Old extensions are released before the new list is bound, so extensions from two
        // decorations are never bound at once.
        unbindExtensions()

        decoration.customLayoutRes?.let {
            // Inflating against the toolbar with attachToRoot false gives the view toolbar-based
            // params without adding it. It is then placed as the action bar's custom view or as
            // the toolbar's first child.
            val customView = LayoutInflater.from(activity).inflate(it, toolbar, false)

            actionBar?.let { ab ->
                ab.customView = customView
            } ?: toolbar!!.addView(customView, 0)

            // Replaces the inflated params so the custom view spans the toolbar's full width.
            customView.layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT)
        }

        toolbarExtensions = decoration.toolbarExtensions
        bindExtensions()

        if (decoration.hasCustomColor) {
            toolbar!!.setBackgroundColor(decoration.color)
        }

        toolbar!!.setTitleTextColor(getToolbarTitleColor())
        // May be overridden below: the MENU state turns the title off regardless of needShowTitle.
        actionBar?.setDisplayShowTitleEnabled(decoration.needShowTitle)
        decoration.title?.let { setTitle(it) }

        decoration.subTitle?.let {
            actionBar?.let { actionBar ->
                actionBar.subtitle = decoration.subTitle
            } ?: toolbar!!.setSubtitle(decoration.subTitle)
        }

        // MENU shows the main menu button with no up arrow and no title. BACK shows the up arrow
        // and hides the button. Any other state hides both.
        if (decoration.state == ToolbarState.MENU) {
            actionBar?.apply {
                setDisplayShowCustomEnabled(true)
                setDisplayShowHomeEnabled(false)
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(false)
            }
            toolbar!!.findViewById<View>(R.id.toolbarMainMenuButton)?.visibility = View.VISIBLE
        } else if (decoration.state == ToolbarState.BACK) {
            actionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(decoration.needShowTitle)
            }
            toolbar!!.findViewById<View>(R.id.toolbarMainMenuButton)?.visibility = View.GONE
        } else {
            actionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowHomeEnabled(false)
                setDisplayShowTitleEnabled(decoration.needShowTitle)
            }
            toolbar!!.findViewById<View>(R.id.toolbarMainMenuButton)?.visibility = View.GONE
        }

        // 153 is 60% of the full alpha of 255. The !! throws if the resource id does not resolve
        // to a drawable.
        if (decoration.navIconRes > 0) {
            val navIcon = AppCompatResources.getDrawable(activity, decoration.navIconRes)!!
            navIcon.alpha = 153
            toolbar!!.navigationIcon = navIcon
        }
    }

    fun useActionView(viewId: Int, text: String?) {
        (toolbar!!.findViewById<View>(viewId) as? TextView)?.setText(text)
    }

    companion object
}
