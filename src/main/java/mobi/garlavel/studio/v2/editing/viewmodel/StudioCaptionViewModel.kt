/*
 * Keeps the caption editing state in a SavedStateHandle under three keys: a caption-mode flag, the
 * current caption and a separate editable caption. Each value is exposed twice through the same
 * key and default, once as a read-write delegated property and once as an Observable built by
 * savedStateChanges. A setter and a subscriber of the same value therefore refer to one saved
 * entry.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class StudioCaptionViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val captionModeState = savedStateHandle.savedState(IS_IN_CAPTION_MODE, false)
    private val captionModeStateChanges = savedStateHandle.savedStateChanges(IS_IN_CAPTION_MODE, false)
    var isInCaptionMode: Boolean by captionModeState
    val captionModeChanges: Observable<Boolean> by captionModeStateChanges

    private val currentCaptionState = savedStateHandle.savedState(CURRENT_CAPTION, StudioCaption())
    private val currentCaptionStateChanges = savedStateHandle.savedStateChanges(CURRENT_CAPTION, StudioCaption())
    var currentCaption: StudioCaption by currentCaptionState
    val currentCaptionChanges: Observable<StudioCaption> by currentCaptionStateChanges

    /**
     * Property initializers run in declaration order, so currentCaption is already initialized
     * when it is read here. The editable caption takes the value currentCaption holds at
     * construction as its default and does not follow later changes to it. Placing these lines
     * above the currentCaption block would read a delegate that is not yet initialized.
     */
    private val editableCaptionState = savedStateHandle.savedState(EDITABLE_CAPTION, currentCaption)
    private val editableCaptionStateChanges = savedStateHandle.savedStateChanges(EDITABLE_CAPTION, currentCaption)
    var editableCaption: StudioCaption by editableCaptionState
    val editableCaptionChanges: Observable<StudioCaption> by editableCaptionStateChanges

    companion object {
        /**
         * The keys are public but marked deprecated, so any direct access to the handle by key
         * gets a warning.
         */
        @Deprecated(message = "it is not allowed to use savedStateHandle directly")
        const val IS_IN_CAPTION_MODE = "is_in_caption_mode"

        @Deprecated(message = "it is not allowed to use savedStateHandle directly")
        const val CURRENT_CAPTION = "current_caption"

        @Deprecated(message = "it is not allowed to use savedStateHandle directly")
        const val EDITABLE_CAPTION = "editable_caption"
    }
}
