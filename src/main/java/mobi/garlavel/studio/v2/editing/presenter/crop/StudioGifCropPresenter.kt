/*
 * Shows a GIF under a crop view and, when a crop is confirmed or cancelled, replaces the studio's
 * current source with a new GIF drawable built from the same file. Creating the view holder
 * inflates the GIF crop layout into the shared stub. Attaching sets the minimum crop sizes and
 * then subscribes to crop-mode changes. Each time crop mode turns on, the next current source is
 * loaded uncropped into the image view and the crop view is sized to its aspect ratio. pause and
 * resume pass through to the GIF that is playing.
 */
package mobi.garlavel.studio.v2.editing.presenter.crop

import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.cropview.CropView
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.features.params.StudioParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.GifSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.video.GifDrawable

class StudioGifCropPresenter @Inject constructor(
    private val studioSourceViewModel: Lazy<StudioSourceViewModel<GifSource>>,
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) : SimpleViewPresenter(), StudioCropContentPresenter {

    private val studioParams: StudioParams = appFeaturesHelper.studioFeature

    /**
     * The stub is inflated before super builds the holder, so later lookups of cropView and
     * ivGifCrop in the container find the inflated views.
     */
    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        view.findViewById<View>(R.id.clCropRoot)!!
            .findViewById<ViewStub>(R.id.vsCropContent)!!.run {
                layoutResource = R.layout.studio_gif_crop
                inflate()
            }
        return super.createViewHolder(view)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // Minimum sizes are set before the subscription, so they already hold when the crop view
        // first receives a rect.
        applyCropLimits()
        bindCropModeChanges()
    }

    override fun cancel() {
        val drawable = getViewHolder().containerView?.findViewById<ImageView>(R.id.ivGifCrop)?.drawable as GifDrawable

        // The file is reused by the new drawable, so it must survive this one
        drawable.run {
            setDeleteFileOnDestroy(false)
            destroy()
        }
        getViewHolder().containerView?.findViewById<ImageView>(R.id.ivGifCrop)?.setImageDrawable(null)

        // If the view model holds no crop, the rebuilt drawable receives a null rect.
        val crop = studioCropViewModel.get().crop
        val newDrawable = GifDrawable(drawable.file, crop?.reverseCropRect)

        studioSourceViewModel.get().currentSource = GifSource(newDrawable)
    }

    override fun crop(crop: StudioCrop) {
        val drawable = getViewHolder().containerView?.findViewById<ImageView>(R.id.ivGifCrop)?.drawable as GifDrawable

        // The file is reused by the new drawable, so it must survive this one
        drawable.run {
            setDeleteFileOnDestroy(false)
            destroy()
        }
        getViewHolder().containerView?.findViewById<ImageView>(R.id.ivGifCrop)?.setImageDrawable(null)

        // Unlike cancel, the rect comes from the crop argument rather than from the view model.
        val newDrawable = GifDrawable(drawable.file, crop.reverseCropRect)

        studioSourceViewModel.get().currentSource = GifSource(newDrawable)
    }

    override fun resume() {
        // Only a GifDrawable is resumed, and any other drawable in the image view is left alone;
        // pause below follows the same rule.
        val drawable = getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifCrop)!!.drawable
        if (drawable is GifDrawable) {
            drawable.resume()
        }
    }

    override fun pause() {
        val drawable = getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifCrop)!!.drawable
        if (drawable is GifDrawable) {
            drawable.pause()
        }
    }

    private fun bindCropModeChanges() {
        // distinctUntilChanged and the filter pass only a switch into crop mode. For each switch,
        // switchMap takes just the next source emission and drops any earlier pending one.
        val disposable = studioCropViewModel.get().cropModeChanges
            .distinctUntilChanged()
            .filter { it }
            .switchMap { studioSourceViewModel.get().currentSourceChanges.take(1) }
            .subscribe {
                val cropView = getViewHolder().containerView!!.findViewById<CropView>(R.id.cropView)!!
                // Built from the file alone, with no crop rect, so the whole GIF is shown while a
                // region is picked.
                val drawable = GifDrawable(it.drawable.file)
                val gifWidth = drawable.intrinsicWidth
                val gifHeight = drawable.intrinsicHeight
                val cropViewParams = cropView!!.layoutParams as ConstraintLayout.LayoutParams
                // A 480x270 GIF gives the ratio "480:270", so the crop view takes the GIF's shape.
                cropViewParams.dimensionRatio = "$gifWidth:$gifHeight"
                cropView!!.layoutParams = cropViewParams
                // Posted so that originalSize and the rect are applied after the ratio change has
                // been laid out.
                cropView!!.post {
                    cropView.run {
                        originalSize = Size(gifWidth, gifHeight)
                        cropRect =
                            Rect(studioCropViewModel.get().crop?.cropRect ?: cropView!!.cropRect)
                        ViewUtils.setViewVisibility(this, true)
                    }
                }
                getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifCrop)!!.setImageDrawable(drawable)
                drawable.start()
            }
        addDisposable(disposable)
    }

    private fun applyCropLimits() {
        val cropView = getViewHolder().containerView!!.findViewById<CropView>(R.id.cropView)!!
        cropView.run {
            // The GIF-specific minimums from the studio params are converted to Int with toInt.
            setMinCropWidth(studioParams.minGifWidthPx.toInt())
            setMinCropHeight(studioParams.minGifHeightPx.toInt())
        }
    }
}
