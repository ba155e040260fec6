/*
 * Shows a rounded, center-cropped thumbnail of a content item and toggles its republished icon.
 * Loading goes through a blur-aware loader. bindThumb keeps a weak reference to that loader in the
 * image view's tag, so unbindThumb, called later on the same ImageView, can stop the load and
 * clear the image.
 */
package mobi.garlavel.comments.binders.base

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.request.target.BitmapImageViewTarget
import mobi.garlavel.R
import mobi.garlavel.comments.resources.ThumbResourceHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.profile.settings.privacy.blur.TargetBlurThumbLoader
import mobi.garlavel.profile.settings.privacy.blur.Unbindable
import mobi.garlavel.rest.content.GarlaVel
import java.lang.ref.WeakReference
import javax.inject.Inject

@FragmentScope
class BaseThumbBinder @Inject constructor(private val resourceHelper: ThumbResourceHelper) {

    fun bindThumb(fragment: Fragment, thumbImageView: ImageView, repubIconView: View, content: GarlaVel?) {
        // A null content is treated the same as deleted content, so the flag is true in both cases
        // and the thumbnail is hidden.
        val isContentNull = content?.isDeleted ?: true
        ViewUtils.setViewVisibility(thumbImageView, !isContentNull)

        if (!isContentNull) {
            val thumbLoader = TargetBlurThumbLoader<GarlaVel>(fragment, BitmapImageViewTarget(thumbImageView))
            thumbLoader
                    .withCornerRadius(resourceHelper.baseIconCornersRadius)
                    .centerCrop()
                    .bind(content!!)
            ViewUtils.setViewVisibility(repubIconView, content!!.isRepublished)
            // The reference is weak so the tag does not keep the loader alive. If the loader has
            // been collected, unbindThumb does nothing.
            thumbImageView.setTag(R.id.thumbBinderResId, WeakReference<Unbindable>(thumbLoader))
        } else {
            ViewUtils.setViewVisibility(repubIconView, false)
        }
    }

    fun unbindThumb(imageView: ImageView) {
        // Returns quietly when the view was never bound or its tag holds something else.
        val weakReference = imageView.getTag(R.id.thumbBinderResId) as? WeakReference<*> ?: return
        (weakReference.get() as? Unbindable)?.let { thumbLoader ->
            thumbLoader.unbind()
            // The image is cleared only when the loader is still reachable.
            imageView.setImageDrawable(null)
        }
    }
}
