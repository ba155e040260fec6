/*
 * Manages two blurred layers of the profile header: the cover view itself and blurImage behind the
 * toolbar. attach builds the view holder from the fragment's root view and creates one
 * SimpleBlurer per view. Every other method uses these lateinit fields, so attach must run first.
 * coverRadius keeps the last requested cover radius, so a new cover passed to onUpdateCover is
 * blurred to match the current scroll.
 */
package mobi.garlavel.profile

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.BindDimen
import butterknife.BindView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlin.jvm.JvmField
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.glide.SimpleBlurer

@FragmentScope
class ProfileBlurController @Inject constructor(
    private val fragment: Fragment
) : IProfileBlurController {

    private lateinit var viewHolder: ViewHolder
    private lateinit var coverBlurer: SimpleBlurer
    private lateinit var toolbarBlurer: SimpleBlurer
    private var coverRadius = 0

    class ViewHolder(view: View) : BaseControllerViewHolder(view) {
        @BindView(R.id.toolbar)
        lateinit var toolbar: Toolbar

        @BindView(R.id.profileCover)
        lateinit var profileCover: ImageView

        @BindView(R.id.blurImage)
        lateinit var blurImage: ImageView

        @BindDimen(R.dimen.status_bar_height)
        @JvmField
        var statusBarHeight = 0
    }

    /**
     * An empty view first shows the sharp bitmap, and then the blur at radius is requested.
     */
    private fun blurCover(cover: Bitmap, radius: Int) {
        if (viewHolder.profileCover.drawable == null) {
            viewHolder.profileCover.setImageBitmap(cover)
        }
        coverBlurer.blur(cover, radius)
    }

    /**
     * The toolbar layer always uses a fixed radius of 15, whatever the scroll position.
     */
    private fun blurToolbar(cover: Bitmap) {
        if (viewHolder.blurImage.drawable == null) {
            viewHolder.blurImage.setImageBitmap(cover)
        }
        toolbarBlurer.blur(cover, 15)
    }

    override fun attach() {
        viewHolder = ViewHolder(fragment.view!!)
        coverBlurer = SimpleBlurer(viewHolder.profileCover, Glide.with(fragment))
        toolbarBlurer = SimpleBlurer(viewHolder.blurImage, Glide.with(fragment))
    }

    override fun cancelBlurOperations() {
        coverBlurer.cancel()
        toolbarBlurer.cancel()
    }

    /**
     * Unbinds the views first and then cancels both blurers.
     */
    override fun detach() {
        viewHolder.unbind()
        cancelBlurOperations()
    }

    /**
     * The radius is stored even when it is not applied. Only radii 1 to 25 are blurred, so 0 from
     * the app bar leaves the view as it is.
     */
    override fun onCoverBlurChanged(radius: Int, bitmap: Bitmap, needUpdate: Boolean) {
        coverRadius = radius
        if (needUpdate && radius in 1..25) {
            blurCover(bitmap, radius)
        }
    }

    /**
     * The toolbar layer is always re-blurred; the cover is re-blurred only when the stored radius
     * is between 1 and 25.
     */
    override fun onUpdateCover(bitmap: Bitmap) {
        blurToolbar(bitmap)
        val radius = coverRadius
        if (radius in 1..25) {
            blurCover(bitmap, radius)
        }
    }

    /**
     * Clears only the toolbar layer; the cover view is cleared by the caller.
     */
    override fun reset() {
        viewHolder.blurImage.setImageDrawable(null)
        cancelBlurOperations()
    }

    override fun setToolbarBackgroundVisibility(isVisible: Boolean) {
        ViewUtils.setViewVisibility(viewHolder.blurImage, isVisible)
    }
}
