/*
 * Shows a still image under a crop view and, on crop, replaces the studio's current source with a
 * copy of its drawable that carries the crop rect. Creating the view holder inflates the image
 * crop layout into the shared stub. Attaching sets the minimum crop sizes and subscribes to
 * crop-mode changes. Each time crop mode turns on, it shows a fresh copy of the current source and
 * sizes the crop view to that copy's aspect ratio. cancel, pause and resume take no action for
 * images.
 */
package mobi.garlavel.studio.v2.editing.presenter.crop

import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.art.drawable.SlicedDrawable
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.cropview.CropView
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.features.params.StudioParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.ImageSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel

class StudioImageCropPresenter @Inject constructor(
        private val studioSourceViewModel: Lazy<StudioSourceViewModel<ImageSource>>,
        private val studioCropViewModel: Lazy<StudioCropViewModel>,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
) : SimpleViewPresenter(), StudioCropContentPresenter {

    private val studioParams: StudioParams = appFeaturesHelper.studioFeature

    /**
     * The layout goes into the stub before super builds the holder, so cropView and ivImageCrop
     * can be found when the presenter attaches.
     */
    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        view.findViewById<View>(R.id.clCropRoot)!!
                .findViewById<ViewStub>(R.id.vsCropContent)!!.run {
                    layoutResource = R.layout.studio_image_crop
                    inflate()
                }
        return super.createViewHolder(view)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        applyCropLimits()
        bindCropModeChanges()
    }

    override fun cancel() {
        // Do nothing
    }

    override fun crop(crop: StudioCrop) {
        // Returns without any change when there is no current source.
        val sourceDrawable = studioSourceViewModel.get().currentSource?.drawable ?: return
        (sourceDrawable.constantState!!.newDrawable() as? SlicedDrawable)?.run {
            // Reached only when the copy made from the constant state is a SlicedDrawable, so the
            // crop is set on a new drawable and not on the one being replaced; any other drawable
            // type leaves the source untouched.
            setCrop(crop.reverseCropRect)
            studioSourceViewModel.get().currentSource = ImageSource(this)
        }
    }

    override fun resume() {
        // Do nothing
    }

    override fun pause() {
        // Do nothing
    }

    private fun bindCropModeChanges() {
        // Reacts only to a switch into crop mode, then takes just the next current-source
        // emission; a newer switch drops a pending one.
        val disposable = studioCropViewModel.get().cropModeChanges
                .distinctUntilChanged()
                .filter { it }
                .switchMap { studioSourceViewModel.get().currentSourceChanges.take(1) }
                .subscribe {
                    // newDrawable gives a separate drawable object for the crop screen, so the
                    // source's own drawable is not placed in this view.
                    val drawable = it.drawable.constantState!!.newDrawable()
                    getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivImageCrop)!!.setImageDrawable(drawable)
                    val cropView = getViewHolder().containerView!!.findViewById<CropView>(R.id.cropView)!!
                    val imageWidth = drawable.intrinsicWidth
                    val imageHeight = drawable.intrinsicHeight
                    val cropViewParams = cropView!!.layoutParams as ConstraintLayout.LayoutParams
                    // A 1080x1350 image gives the ratio "1080:1350", so the crop view keeps the
                    // image's shape.
                    cropViewParams.dimensionRatio = "$imageWidth:$imageHeight"
                    cropView!!.layoutParams = cropViewParams
                    // Posted so the size and rect are applied after the new ratio is laid out; a
                    // saved crop is copied, otherwise the view's current rect is kept.
                    cropView!!.post {
                        cropView.run {
                            originalSize = Size(imageWidth, imageHeight)
                            cropRect = Rect(studioCropViewModel.get().crop?.cropRect ?: cropView!!.cropRect)
                            ViewUtils.setViewVisibility(this, true)
                        }
                    }
                }
        addDisposable(disposable)
    }

    private fun applyCropLimits() {
        val cropView = getViewHolder().containerView!!.findViewById<CropView>(R.id.cropView)!!
        cropView.run {
            // Uses the picture minimums from the studio params, not the GIF ones.
            setMinCropWidth(studioParams.minPicWidthPx.toInt())
            setMinCropHeight(studioParams.minPicHeightPx.toInt())
        }
    }
}
