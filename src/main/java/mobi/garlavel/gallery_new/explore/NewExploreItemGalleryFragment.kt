/*
 * Base for explore galleries whose parameters of type T come from the "ExploreItemParams" fragment
 * argument. Subclasses supply the toolbar title and may override the tracking category and value.
 * The toolbar shows that title with a back arrow, and the root view's background is made black
 * once the parent has created the view.
 */
package mobi.garlavel.gallery_new.explore

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.gnext.x.R
import extensions.ParamsDelegates
import mobi.garlavel.gallery.explore.ExploreItemParams
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import toolbar.NavigationType

abstract class NewExploreItemGalleryFragment<T : ExploreItemParams> : NewGalleryFragment() {

    protected val exploreItemParams: T by ParamsDelegates.argument("ExploreItemParams")

    protected abstract fun getToolbarTitle(): String

    /**
     * The category the analytics give this gallery's events.
     */
    open fun getTrackingCategory(): String = "explore"

    /**
     * The value the analytics give this gallery's events within its category; none by default.
     */
    open fun getTrackingValue(): String? = null

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        return super.buildToolbarConfig()
            .setTitleVisible(true)
            .setTitle(getToolbarTitle())
            .setNavigationIcon(R.drawable.arrow_back)
            .setNavigationClickListener(null)
            .setNavigationType(NavigationType.BACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set after super.onViewCreated, so it replaces any background the parent gave the root
        // view.
        requireView().setBackgroundColor(Color.BLACK)
    }
}
