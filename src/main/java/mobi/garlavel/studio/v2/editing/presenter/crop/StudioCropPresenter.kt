/*
 * Runs crop mode in the studio editor. Attaching also attaches a crop content presenter on the
 * same view, shows or hides the crop root as the view model's crop mode changes, and wires the
 * cancel and done buttons. Done copies the CropView's crop and reverse rectangles into a
 * StudioCrop, stores it in the view model, passes it to the content presenter and leaves crop
 * mode. Cancel and back both cancel on the content presenter and leave crop mode, and pause and
 * resume are forwarded to it.
 */
package mobi.garlavel.studio.v2.editing.presenter.crop

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.cropview.CropView

import com.jakewharton.rxbinding3.view.clicks

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingModePresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel

class StudioCropPresenter @Inject constructor(
    private val studioCropContentPresenter: StudioCropContentPresenter,
    private val studioCropViewModel: Lazy<StudioCropViewModel>
) : SimpleViewPresenter(), StudioEditingModePresenter {

    /**
     * Returns true only when it consumed the back press by cancelling an active crop. False lets
     * the caller handle back elsewhere.
     */
    override fun back() =
        if (studioCropViewModel.get().isInCropMode) {
            cancelCrop()
            true
        } else {
            false
        }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // The content presenter is attached first with the same view and arguments, before
        // observing and wiring this presenter's controls.
        studioCropContentPresenter.attach(holder.view, args)
        observeCropMode()
        bindButtons()
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        val holder = this
        studioCropContentPresenter.detach()
    }

    fun pause() {
        studioCropContentPresenter.pause()
    }

    fun resume() {
        studioCropContentPresenter.resume()
    }

    private fun bindButtons() {
        val cancelDisposable = getViewHolder().containerView!!.findViewById<View>(R.id.ivCropCancel)!!.clicks()
            .subscribe(::onCancelClicked)
        addDisposable(cancelDisposable)
        val doneDisposable = getViewHolder().containerView!!.findViewById<View>(R.id.ivCropDone)!!.clicks()
            .subscribe(::onDoneClicked)
        addDisposable(doneDisposable)
    }

    private fun onCancelClicked(unit: Unit) {
        cancelCrop()
    }

    private fun onDoneClicked(unit: Unit) {
        // The rectangles are copied, so the stored crop is unaffected if the view later changes
        // its own Rect objects.
        val crop =
            StudioCrop(
                Rect(getViewHolder().containerView!!.findViewById<CropView>(R.id.cropView)!!.cropRect),
                Rect(getViewHolder().containerView!!.findViewById<CropView>(R.id.cropView)!!.reverseCropRect)
            )
        // The crop is saved to the view model before it is applied. The image presenter reads
        // reverseCropRect from here when it reloads, so a reloaded image keeps this crop.
        studioCropViewModel.get().crop = crop
        studioCropContentPresenter.crop(crop)
        studioCropViewModel.get().isInCropMode = false
    }

    private fun observeCropMode() {
        val cropModeDisposable = studioCropViewModel.get().cropModeChanges
            .distinctUntilChanged()
            .subscribe { isInCropMode ->
                updateCropRootVisibility(isInCropMode)
            }
        addDisposable(cropModeDisposable)
    }

    private fun updateCropRootVisibility(isVisible: Boolean) {
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById(R.id.clCropRoot), isVisible)
    }

    /**
     * This path is shared by the cancel button and back().
     */
    private fun cancelCrop() {
        studioCropContentPresenter.cancel()
        studioCropViewModel.get().isInCropMode = false
    }
}
