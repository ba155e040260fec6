package mobi.garlavel.gallery_new.items.elements.explain

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController

/**
 * An explaining element of a new gallery (view_element_explain): a title, a description and an
 * action button, whose click the subclass handles. Given a criterion, the swipe hint shows only
 * when tap-instead-swipe is off; without one it is left as the layout has it.
 */
abstract class NewElementExplainViewController(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion?,
    @StringRes private val titleId: Int,
    @StringRes private val descriptionId: Int,
    @StringRes private val actionId: Int
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private var actionView: View? = null

    override fun getLayoutId(): Int = R.layout.view_element_explain

    override fun attach(view: View) {
        super.attach(view)
        view.findViewById<TextView>(R.id.elementExplainTitle)?.setText(titleId)
        view.findViewById<TextView>(R.id.elementExplainDescription)?.setText(descriptionId)
        actionView = view.findViewById<TextView>(R.id.elementExplainAction)?.apply {
            setText(actionId)
            setOnClickListener { onActionClick() }
        }
        elementItemDecorator.decorate(view)
        tapInsteadSwipeCriterion?.let {
            ViewUtils.setViewsVisibility(!it.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.swipeNext))
        }
    }

    override fun detach() {
        actionView?.setOnClickListener(null)
        actionView = null
        super.detach()
    }

    protected abstract fun onActionClick()
}
