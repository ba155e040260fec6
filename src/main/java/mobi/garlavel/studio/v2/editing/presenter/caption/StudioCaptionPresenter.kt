/*
 * Runs the caption editing mode of a studio screen. It switches between static TextView captions
 * and editable EditText captions, shown at the top or bottom, and keeps a committed caption and an
 * editable draft in a view model. Clicks become Rx streams that rewrite or commit the draft.
 * Streams from the view model redraw the views once the content status emits true. Each new draft
 * reads the live EditText's text, selection and size, so typed but unsaved text survives color,
 * direction and save changes.
 */
package mobi.garlavel.studio.v2.editing.presenter.caption

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.controllers.StudioCaptionSizeTextToEditTextViewController
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingModePresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionColor
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection.BOTTOM
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection.TOP
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel

/**
 * As a StudioEditingModePresenter, it can consume the back press while a caption is being edited.
 */
class StudioCaptionPresenter @Inject constructor(
    private val context: Context,
    private val studioCaptionContentPresenter: StudioCaptionContentPresenter,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
    private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
    private val keyboardController: KeyboardController,
    private val studioCaptionSizeTextToEditTextViewController: StudioCaptionSizeTextToEditTextViewController
) : SimpleViewPresenter(), StudioEditingModePresenter {

    /**
     * Both view models are Lazy and resolved through these getters on each access, so neither is
     * obtained until a binder or back() first reads it.
     */
    private val captionViewModel get() = studioCaptionViewModel.get()
    private val contentStateViewModel get() = studioContentStateViewModel.get()

    /**
     * Pixel size of the dimension, passed as the base size to the size controller in
     * attachInternal.
     */
    private val fontSize: Float = context.resources.getDimensionPixelSize(R.dimen.fontSize_24_26).toFloat()

    // Looks the view up in the holder's container; null while there is no container.
    private fun <T : View> findView(id: Int): T? = getViewHolder().containerView?.findViewById<T>(id)

    /**
     * The filter drops a click on the color already in the draft, so no redundant draft is
     * emitted. The new draft takes text, selection and size from the EditText for the draft's
     * direction, so typed text is kept when the color changes.
     */
    private fun bindColorClicks() {
        val whiteColorView: View = findView<View>(R.id.ivCaptionWhite)!!
        val blackColorView: View = findView<View>(R.id.ivCaptionBlack)!!
        addDisposable(
            Observable.merge(
                whiteColorView.clicks().map { StudioCaptionColor.WHITE },
                blackColorView.clicks().map { StudioCaptionColor.BLACK }
            ).filter { it != captionViewModel.editableCaption.color }
                .subscribe { selectedColor ->
                    captionViewModel.editableCaption = captionViewModel.editableCaption.let {
                        val captionEditingView = getEditableCaptionView(it.direction)
                        StudioCaption(
                            direction = it.direction,
                            color = selectedColor,
                            text = captionEditingView.text.toString(),
                            selectionStart = captionEditingView.selectionStart,
                            selectionEnd = captionEditingView.selectionEnd,
                            textSize = captionEditingView.textSize
                        )
                    }
                }
        )
    }

    /**
     * Tapping either static caption enters caption mode, and only when it is not already active.
     */
    private fun bindCaptionClicks() {
        val staticTopCaptionView: View = findView<View>(R.id.tvTopCaption)!!
        val staticBottomCaptionView: View = findView<View>(R.id.tvBottomCaption)!!
        addDisposable(
            Observable.merge(staticTopCaptionView.clicks(), staticBottomCaptionView.clicks())
                .filter { !captionViewModel.isInCaptionMode }
                .subscribe { captionViewModel.isInCaptionMode = true }
        )

        val cancelView: View = findView<View>(R.id.tvCancel)!!
        addDisposable(
            cancelView.clicks()
                .subscribe { cancelCaption() }
        )

        // Save and the curtain both commit. switchMap with take(1) reads a single draft per click,
        // and a newer click replaces a lookup that has not yet emitted.
        val saveView: View = findView<View>(R.id.tvSave)!!
        val captionCurtainView: View = findView<View>(R.id.vCaptionCurtain)!!
        addDisposable(
            Observable.merge(saveView.clicks(), captionCurtainView.clicks())
                .switchMap { captionViewModel.editableCaptionChanges.take(1) }
                .subscribe {
                    val captionEditingView = getEditableCaptionView(it.direction)
                    val editedCaption = StudioCaption(
                        direction = it.direction,
                        color = it.color,
                        text = captionEditingView.text.toString(),
                        selectionStart = captionEditingView.selectionStart,
                        selectionEnd = captionEditingView.selectionEnd,
                        textSize = captionEditingView.textSize
                    )
                    // The content presenter gets the caption first. Committed caption and draft
                    // are then both set to it, so a later cancel restores exactly this. Leaving
                    // caption mode last lets the state stream redraw the static view.
                    studioCaptionContentPresenter.caption(editedCaption)
                    captionViewModel.currentCaption = editedCaption
                    captionViewModel.editableCaption = editedCaption
                    captionViewModel.isInCaptionMode = false
                }
        )
    }

    /**
     * Flips the draft's direction, keeping its color. Text and selection are read from the
     * EditText for the old direction, and the editable-caption stream then writes them into the
     * other EditText.
     */
    private fun bindDirectionSwitch() {
        addDisposable(
            findView<View>(R.id.ivCaptionDirectionSwitch)!!.clicks()
                .switchMap { captionViewModel.editableCaptionChanges.take(1) }
                .subscribe {
                    val captionEditingView = getEditableCaptionView(it.direction)
                    val editedCaption = StudioCaption(
                        direction = when (it.direction) {
                            TOP -> BOTTOM
                            BOTTOM -> TOP
                        },
                        color = it.color,
                        text = captionEditingView.text.toString(),
                        selectionStart = captionEditingView.selectionStart,
                        selectionEnd = captionEditingView.selectionEnd,
                        textSize = captionEditingView.textSize
                    )
                    captionViewModel.editableCaption = editedCaption
                }
        )
    }

    /**
     * Each of the three subscriptions starts only after the content status emits true.
     */
    private fun bindCaptionStates() {
        addDisposable(
            contentStateViewModel.statusChanges
                .filter { it }
                .switchMap { captionViewModel.captionModeChanges.distinctUntilChanged() }
                .doOnNext {
                    // On each mode change, the root is shown or hidden and all four caption views
                    // are hidden. The next step reveals just the one that applies.
                    ViewUtils.setViewVisibility(findView<View>(R.id.clCaptionRoot), it)
                    hideAllCaptions()
                }
                .switchMap { isInCaptionMode ->
                    (if (isInCaptionMode) captionViewModel.editableCaptionChanges else captionViewModel.currentCaptionChanges)
                        .take(1)
                        .map {
                            isInCaptionMode to it
                        }
                }
                .subscribe { (isInCaptionMode, caption) ->
                    val captionView = getActiveCaptionView(isInCaptionMode, caption.direction)
                    // In caption mode the editable view is shown even when empty. Outside it, a
                    // committed caption with text "" leaves its static view hidden.
                    ViewUtils.setViewVisibility(captionView, isInCaptionMode || caption.text.isNotEmpty())
                    if (isInCaptionMode) {
                        updateDirection(caption.direction)
                    } else {
                        // On leaving caption mode the keyboard is hidden, with the static view
                        // passed as the target.
                        keyboardController.hideKeyboard(captionView)
                    }
                }
        )

        addDisposable(
            contentStateViewModel.statusChanges
                .filter { it }
                .switchMap { captionViewModel.currentCaptionChanges }
                .subscribe {
                    // Copies every committed caption into the static TextView for its direction.
                    // The view for the other direction keeps whatever it last showed.
                    getStaticCaptionView(it.direction).apply {
                        text = it.text
                        setTextColor(ContextCompat.getColor(context, it.color.textColor))
                        setBackgroundColor(ContextCompat.getColor(context, it.color.backgroundColor))
                        // textSize is nullable; when it is null the view keeps its current size.
                        // Sizes are in pixels, matching EditText.textSize as read by the draft
                        // builders.
                        it.textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                    }
                }
        )

        addDisposable(
            contentStateViewModel.statusChanges
                .filter { it }
                .switchMap { captionViewModel.editableCaptionChanges }
                .subscribe {
                    // Writes each draft into the EditText for its direction.
                    getEditableCaptionView(it.direction).apply {
                        setText(it.text)
                        setTextColor(ContextCompat.getColor(context, it.color.textColor))
                        setBackgroundColor(ContextCompat.getColor(context, it.color.backgroundColor))

                        // Selection is set after setText, which replaced the content, so the
                        // cursor lands where the draft recorded it.
                        setSelection(it.selectionStart, it.selectionEnd)
                        it.textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                    }

                    // Outside caption mode the draft only updates the view, with no focus,
                    // keyboard or scroll change.
                    if (captionViewModel.isInCaptionMode) {
                        updateDirection(it.direction)
                    }
                }
        )
    }

    /**
     * Returns true only when it consumed the back press by cancelling the edit.
     */
    override fun back(): Boolean {
        return if (captionViewModel.isInCaptionMode) {
            cancelCaption()
            true
        } else false
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The size controller gets the base font size, the size-changer TextView and both editable
        // EditTexts.
        studioCaptionSizeTextToEditTextViewController.attach(
            fontSize,
            containerView?.findViewById<TextView>(R.id.tvCaptionModeTextSizeChanger)!!,
            *arrayOf(
                containerView?.findViewById<EditText>(R.id.etTopCaptionActive)!!,
                containerView?.findViewById<EditText>(R.id.etBottomCaptionActive)!!
            )
        )
        // Attached before any binder subscribes, so caption() and cancel() from the click handlers
        // reach an attached presenter.
        studioCaptionContentPresenter.attach(view, args)

        bindCaptionStates()
        bindDirectionSwitch()
        bindColorClicks()

        bindCaptionClicks()
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        // Stores what is typed into the draft before detaching, so the editable-caption stream can
        // write it back on the next attach.
        saveEditableCaption()
        studioCaptionContentPresenter.detach()
        studioCaptionSizeTextToEditTextViewController.detach()
    }

    /**
     * The draft is reset to the committed caption, and the editable stream then rewrites the
     * EditText with that text.
     */
    private fun cancelCaption() {
        studioCaptionContentPresenter.cancel()
        captionViewModel.editableCaption = captionViewModel.currentCaption
        captionViewModel.isInCaptionMode = false
    }

    /**
     * ScrollView.fullScroll goes to the top for TOP and to the bottom for BOTTOM, bringing the
     * active field into view.
     */
    private fun getScrollPosition(direction: StudioCaptionDirection) = when (direction) {
        TOP -> View.FOCUS_UP
        BOTTOM -> View.FOCUS_DOWN
    }

    private fun hideAllCaptions() {
        ViewUtils.setViewsVisibility(
            false,
            findView<View>(R.id.tvTopCaption),
            findView<View>(R.id.etTopCaptionActive),
            findView<View>(R.id.tvBottomCaption),
            findView<View>(R.id.etBottomCaptionActive)
        )
    }

    /**
     * Like every lookup here, this unwraps with !!, so it throws if called while the holder has no
     * container.
     */
    private fun getEditableCaptionView(direction: StudioCaptionDirection): EditText = when (direction) {
        TOP -> findView<EditText>(R.id.etTopCaptionActive)!!
        BOTTOM -> findView<EditText>(R.id.etBottomCaptionActive)!!
    }

    private fun getStaticCaptionView(direction: StudioCaptionDirection): TextView {
        return when (direction) {
            TOP -> findView<TextView>(R.id.tvTopCaption)!!
            BOTTOM -> findView<TextView>(R.id.tvBottomCaption)!!
        }
    }

    /**
     * Returns the EditText in caption mode and the static TextView otherwise; EditText is a
     * TextView, so one return type covers both.
     */
    private fun getActiveCaptionView(isInCaptionMode: Boolean, direction: StudioCaptionDirection): TextView {
        return if (isInCaptionMode) getEditableCaptionView(direction) else getStaticCaptionView(direction)
    }

    /**
     * Keeps the draft's direction and color, and takes text, selection and size from the EditText
     * that shows it.
     */
    private fun saveEditableCaption() {
        val editableCaption = captionViewModel.editableCaption
        val captionEditingView = getEditableCaptionView(editableCaption.direction)
        captionViewModel.editableCaption = StudioCaption(
            direction = editableCaption.direction,
            color = editableCaption.color,
            text = captionEditingView.text.toString(),
            selectionStart = captionEditingView.selectionStart,
            selectionEnd = captionEditingView.selectionEnd,
            textSize = captionEditingView.textSize
        )
    }

    /**
     * Leaves only this direction's EditText visible, then focuses it and opens the keyboard.
     */
    private fun updateDirection(direction: StudioCaptionDirection) {
        hideAllCaptions()

        val captionEditingView = getEditableCaptionView(direction)
        ViewUtils.setViewVisibility(captionEditingView, true)
        captionEditingView.requestFocus()

        keyboardController.showKeyboard(captionEditingView)

        findView<ScrollView>(R.id.svCaption)!!.fullScroll(getScrollPosition(direction))

        // The switch icon follows the draft's direction through its switcherDrawableRes.
        findView<ImageView>(R.id.ivCaptionDirectionSwitch)!!.setImageDrawable(
            AppCompatResources.getDrawable(context, direction.switcherDrawableRes)
        )
    }
}
