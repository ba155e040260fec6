/*
 * Shows a caption image above or below the preview. The caption from the attach arguments is
 * loaded from storage as a bitmap and placed into the top or bottom ImageView, chosen by its
 * direction. That view is then sized to the bitmap's proportions and made visible, and the load is
 * tracked with addDisposable.
 */
package mobi.garlavel.studio.v2.preview.presenter

import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.util.rx.media.fetchImageBitmapFromStorage

class StudioCaptionPreviewPresenter @Inject constructor(private val context: Context) : SimpleViewPresenter() {
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The cast throws if PREVIEW_CAPTION is absent or holds something other than a
        // StudioCaption.
        loadCaption(args.get(PREVIEW_CAPTION) as StudioCaption)
    }

    private fun loadCaption(caption: StudioCaption) {
        if (caption.captionUri == null) {
            Assert.fail("Caption must be accompanied by caption file")
            return
        }

        addDisposable(fetchImageBitmapFromStorage(context, caption.captionUri)
            .subscribe { captionBitmap ->
                getCaptionView(caption.direction).apply {
                    setImageBitmap(captionBitmap)
                    // The bitmap is set first so drawable is present here; a 1080x360 caption
                    // gives "1080:360", which ConstraintLayout reads as width:height.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "${drawable.intrinsicWidth}:${drawable.intrinsicHeight}"
                    }
                    ViewUtils.setViewVisibility(this, true)
                }
            })
    }

    /**
     * The when covers both directions; each lookup throws if the id is missing from the inflated
     * layout.
     */
    private fun getCaptionView(direction: StudioCaptionDirection): ImageView {
        return when (direction) {
            StudioCaptionDirection.TOP -> getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivPreviewTopCaption)!!
            StudioCaptionDirection.BOTTOM -> getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivPreviewBottomCaption)!!
        }
    }

    companion object {
        const val PREVIEW_CAPTION = "preview_caption"
    }
}
