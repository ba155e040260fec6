/*
 * Sets up the crop view for a video source in the studio editor. Creating the view holder inflates
 * the video crop layout into a ViewStub; attaching applies size and aspect limits from the studio
 * feature params, then subscribes to crop mode changes. Each time crop mode turns on, the current
 * video source is read once. The crop view's dimension ratio is matched to that source's size, and
 * after layout the view gets the original size and any saved crop rect and is made visible.
 */
package mobi.garlavel.studio.v2.editing.presenter.crop

import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewStub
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
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.VideoSource

class StudioVideoCropPresenter @Inject constructor(
        private val studioSourceViewModel: Lazy<StudioSourceViewModel<VideoSource>>,
        private val studioCropViewModel: Lazy<StudioCropViewModel>,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
) : StudioCropContentPresenter, SimpleViewPresenter(){

    private val studioParams: StudioParams = appFeaturesHelper.studioFeature
    override fun resume() {
    }

    override fun crop(crop: StudioCrop) {
    }

    override fun cancel() {
    }

    override fun pause() {
    }

    private fun subscribeToCropChanges() {
        // distinctUntilChanged plus the filter pass only switches into crop mode, so true, true,
        // false, true runs setup twice; switchMap drops a pending source read when crop mode is
        // entered again.
        val disposable = cropViewModel.cropModeChanges
                .distinctUntilChanged()
                .filter { it }
                .switchMap { sourceViewModel.currentSourceChanges.take(1) }
                .subscribe {
                    val cropView = getViewHolder().containerView?.findViewById<CropView>(R.id.cropView)!!
                    val width = it.size.width
                    val height = it.size.height
                    val mLayoutParams = cropView.layoutParams as ConstraintLayout.LayoutParams
                    // A 1920x1080 source gives "1920:1080", so ConstraintLayout sizes the view to
                    // the video's aspect.
                    mLayoutParams.dimensionRatio = "$width:$height"
                    cropView.layoutParams = mLayoutParams
                    // Posting runs after the layout requested by the new params, so the size and
                    // rect apply to the resized view.
                    cropView.post {
                        cropView.originalSize = Size(width, height)
                        // With no saved crop the view keeps its current rect.
                        val crop = cropViewModel.crop?.cropRect
                        // Copies the rect so the view's later edits do not change the model's
                        // rect.
                        if (crop != null) cropView.cropRect = Rect(crop)
                        ViewUtils.setViewVisibility(cropView, true)
                    }
                }
        addDisposable(disposable)
    }

    private fun configureCropLimits(){
        val cropView = getViewHolder().containerView?.findViewById<CropView>(R.id.cropView)!!
        // toInt truncates any fractional pixel limit.
        cropView.minCropWidth = studioParams.minPicWidthPx.toInt()
        cropView.minCropHeight = studioParams.minPicHeightPx.toInt()

        cropView.minAspectRatio = studioParams.minVideoAspectRatio.toFloat()
        cropView.maxAspectRatio = studioParams.maxVideoAspectRatio.toFloat()
    }


    /**
     * Dagger's Lazy resolves on first access and returns the same instance afterwards.
     */
    private val cropViewModel: StudioCropViewModel
        get() = studioCropViewModel.get()

    private val sourceViewModel: StudioSourceViewModel<VideoSource>
        get() = studioSourceViewModel.get()

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        configureCropLimits()
        subscribeToCropChanges()
    }

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {

        // A ViewStub inflates only once, so this must run once per view.
        val vsCropContent = view.findViewById<View>(R.id.clCropRoot)!!.findViewById<ViewStub>(R.id.vsCropContent)!!
        vsCropContent!!.layoutResource = R.layout.studio_video_crop
        vsCropContent!!.inflate()
        return super.createViewHolder(view)
    }
}
