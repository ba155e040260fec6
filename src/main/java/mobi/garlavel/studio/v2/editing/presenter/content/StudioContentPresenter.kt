/*
 * Runs the content controls of the editing screen. On attach it reads the media content from the
 * arguments and forwards attach, pause, resume and detach to the media content presenter. It also
 * pads the controls area and binds the Next button and the edit-mode visibility. Tapping Next
 * collects the current caption, caption bitmap, crop, trim and mute into a modifications object.
 * It hands that object to the media content presenter for processing, then passes the result to
 * the editing interactions for publishing. The mediaContent field holds state between attach and
 * detach. The four view models are obtained through dagger.Lazy each time they are read.
 */
package mobi.garlavel.studio.v2.editing.presenter.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrim
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrimViewModel
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

/**
 * Presenter for content controls on editing screen.
 */
class StudioContentPresenter @Inject constructor(
    private val context: Context,
    private val studioMediaContentPresenter: StudioMediaContentPresenter,
    private val studioContentStateViewModel: dagger.Lazy<StudioContentStateViewModel>,
    private val studioCropViewModel: dagger.Lazy<StudioCropViewModel>,
    private val studioCaptionViewModel: dagger.Lazy<StudioCaptionViewModel>,
    private val studioTrimViewModel: dagger.Lazy<StudioTrimViewModel>,
    private val studioEditingInteractions: StudioEditingInteractions,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val studioErrorConsumer: StudioErrorConsumer,
    private val bitmapPool: BitmapPool,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val studioRestrictionsController: StudioRestrictionsController
) : SimpleViewPresenter() {

    /**
     * Set in attachInternal and cleared in detachInternal. While it is null, isMuted returns false
     * and back returns false without tracking.
     */
    private var mediaContent: StudioMediaContent? = null

    private val captionViewModel get() = studioCaptionViewModel.get()

    private val contentStateViewModel get() = studioContentStateViewModel.get()

    private val cropViewModel get() = studioCropViewModel.get()

    private val trimViewModel get() = studioTrimViewModel.get()

    /**
     * True only when the ivSound toggle is not selected and the restrictions controller supports
     * mute for this MIME type. A deselected toggle on an unsupported type still gives false. The
     * !! throws if the container or ivSound is absent.
     */
    private val isMuted: Boolean
        get() {
            val mimeType = mediaContent?.mimeType ?: return false
            val sound = getViewHolder().containerView?.findViewById<ImageView>(R.id.ivSound)!!
            return !sound.isSelected && studioRestrictionsController.isMuteSupported(mimeType)
        }

    /**
     * Null only when both ends are -1. If only one end is -1, for example start -1 and end 5000,
     * the result is StudioTrim(-1, 5000) with the -1 kept.
     */
    private val trimRange: StudioTrim?
        get() {
            val startTimeMillis = trimViewModel.start.timeMillis
            val endTimeMillis = trimViewModel.end.timeMillis
            // -1 on both ends means no trim was set
            if (startTimeMillis == -1L &&
                endTimeMillis == -1L
            ) {
                return null
            }
            return StudioTrim(startTimeMillis, endTimeMillis)
        }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The cast throws if the argument is missing or has another type.
        val content = args["mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"] as StudioMediaContent

        // Stored before the bindings below, so isMuted and back can read the MIME type and
        // content.
        mediaContent = content

        // Attached before bindNextButton subscribes, because the click chain calls show and hide
        // on this controller.
        contentProgressDialogController.attach()
        studioMediaContentPresenter.attach(view, args)
        updateControlsPadding(content.mimeType)
        bindEditModeVisibility()
        bindNextButton(content)
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        mediaContent = null
        studioMediaContentPresenter.detach()
        contentProgressDialogController.detach()
    }

    fun pause() {
        studioMediaContentPresenter.onPause()
    }

    fun resume() {
        studioMediaContentPresenter.onResume()
    }

    /**
     * Each tap shows the progress dialog and snapshots the current edits. switchMap drops a
     * processing stream that is still running when a new tap arrives. On success the dialog is
     * hidden with true. On error the dialog is hidden and the error is reported with the analytics
     * type of the content. retry then resubscribes to the clicks, so later taps still work.
     */
    private fun bindNextButton(content: StudioMediaContent) = with(getViewHolder()) {
        getViewHolder().containerView?.findViewById<View>(R.id.tvNext)!!.clicks()
            .doOnNext { contentProgressDialogController.show() }
            .switchMap {
                val caption = captionViewModel.currentCaption
                // Rendered from the caption view on screen, so this reads view state while the tap
                // is handled.
                val captionBitmap = getCaptionBitmap(caption)
                val crop = cropViewModel.crop
                val trim = trimRange
                val mute = isMuted

                val modifications = StudioContentModifications(
                    caption = caption,
                    captionBitmap = captionBitmap,
                    crop = crop,
                    trim = trim,
                    mute = mute
                )

                studioMediaContentPresenter.onProcess(content, modifications)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { contentProgressDialogController.hide(true) }
            .doOnError {
                contentProgressDialogController.hide()
                studioErrorConsumer.accept(
                    StudioAnalyzableException(
                        it,
                        StudioAnalyticsManager.mapTypeForAnalytics(content.mimeType),
                        "editing"
                    )
                )
            }
            .retry()
            .subscribe { preparedContent ->
                studioAnalyticsManager.trackStudioNextTapped(preparedContent, "editing")
                // Runs only for results that passed the doOnNext above, after observeOn has moved
                // them to the main thread.
                studioEditingInteractions.proceedContentForPublish(preparedContent)
            }
            .let(::addDisposable)
    }

    private fun bindEditModeVisibility() = with(getViewHolder()) {
        // Emits true while crop mode or caption mode is on. Both streams must emit once before
        // anything is produced.
        Observable.combineLatest(
            cropViewModel.cropModeChanges,
            captionViewModel.captionModeChanges,
            { cropMode, captionMode -> cropMode || captionMode }
        ).let { editModeChanges ->
            contentStateViewModel.statusChanges.filter { onBoardingVisible ->
                onBoardingVisible
            }.switchMap {
                // Only true emissions of statusChanges reach this switchMap. Each one resubscribes
                // to the edit-mode stream, and flContentRoot is hidden while in edit mode.
                editModeChanges
            }.subscribe { isInEditMode ->
                ViewUtils.setViewVisibility(
                    getViewHolder().containerView?.findViewById<View>(R.id.flContentRoot),
                    !isInEditMode
                )
            }.let(::addDisposable)
        }
    }

    /**
     * Builds a copy of the content with the current edits only to report it to analytics. The
     * method returns false on every path.
     */
    fun back(): Boolean {
        val caption = captionViewModel.currentCaption
        val crop = cropViewModel.crop
        val trim = trimRange
        val mute = isMuted
        val currentContent = mediaContent?.copy(
            caption = caption,
            crop = crop,
            trim = trim,
            mute = mute
        ) ?: return false

        studioAnalyticsManager.trackStudioBackTapped(currentContent, "editing")
        return false
    }

    /**
     * Returns null for null or empty text, or when the direction is neither TOP nor BOTTOM.
     * Otherwise it renders the matching caption TextView.
     */
    private fun getCaptionBitmap(caption: StudioCaption?): Bitmap? {
        val text = caption?.text
        if (text.isNullOrEmpty()) {
            return null
        }

        val captionView = when (caption?.direction) {
            StudioCaptionDirection.TOP -> getViewHolder().containerView?.findViewById<TextView>(R.id.tvTopCaption)
            StudioCaptionDirection.BOTTOM -> getViewHolder().containerView?.findViewById<TextView>(R.id.tvBottomCaption)
            else -> null
        }
        return renderViewToBitmap(captionView)
    }

    /**
     * Takes a bitmap from the pool at the view's current width and height, then draws the view
     * into it through a Canvas.
     */
    private fun renderViewToBitmap(view: View?): Bitmap? {
        return view?.let {
            val bitmap = bitmapPool.get(it.width, it.height)
            it.draw(Canvas(bitmap))
            bitmap
        }
    }

    /**
     * Types that support trim get the taller video controls height. Any other type gets the
     * standard controls height.
     */
    private fun updateControlsPadding(mimeType: String) = with(getViewHolder()) {
        val controlsHeight = if (studioRestrictionsController.isTrimSupported(mimeType)) {
            context.resources.getDimensionPixelSize(R.dimen.studio_editing_video_controls_height)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.studio_editing_controls_height)
        }
        val root = getViewHolder().containerView?.findViewById<ConstraintLayout>(R.id.clEditing)!!
        // Adds the height to the existing bottom padding rather than replacing it. For example, a
        // bottom padding of 16px plus a height of 120px gives 136px.
        root.setPadding(
            root.paddingLeft, root.paddingTop, root.paddingRight,
            root.paddingBottom + controlsHeight
        )
    }
}
