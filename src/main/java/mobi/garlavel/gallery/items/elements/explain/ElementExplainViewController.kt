/*
 * Base of the gallery elements that show a title, a description and one action button on
 * view_element_explain. attach fills the texts from the string resources passed in, wires the
 * button to onActionClick and applies the element decoration. detach takes the click listener off
 * again before the base class detaches. Subclasses give the strings and handle the click.
 */
package mobi.garlavel.gallery.items.elements.explain

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion

/**
 * An explaining element of an older gallery (view_element_explain): a title, a description and an
 * action button, whose click the subclass handles.
 */
abstract class ElementExplainViewController(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    @StringRes private val titleId: Int,
    @StringRes private val descriptionId: Int,
    @StringRes private val actionId: Int
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Held only between attach and detach, so detach can remove the listener it set.
     */
    private var actionView: View? = null

    override fun getLayoutId(): Int = R.layout.view_element_explain

    override fun attach(view: View) {
        super.attach(view)
        // Each lookup is null-checked, so a layout without that view is skipped instead of
        // failing.
        view.findViewById<TextView>(R.id.elementExplainTitle)?.setText(titleId)
        view.findViewById<TextView>(R.id.elementExplainDescription)?.setText(descriptionId)
        // Gets null when the layout has no action view; then there is no click to handle and
        // nothing to clear.
        actionView = view.findViewById<TextView>(R.id.elementExplainAction)?.apply {
            setText(actionId)
            setOnClickListener { onActionClick() }
        }
        // Decorates only after the texts are set.
        elementItemDecorator.decorate(view)
        // The swipe hint shows only when tap-instead-swipe is off.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.swipeNext))
    }

    override fun detach() {
        // Clears the listener before the base detach, so a late click cannot reach a detached
        // controller.
        actionView?.setOnClickListener(null)
        actionView = null
        super.detach()
    }

    /**
     * Called on the main thread for each click on the action button while the view is attached.
     */
    protected abstract fun onActionClick()
}
