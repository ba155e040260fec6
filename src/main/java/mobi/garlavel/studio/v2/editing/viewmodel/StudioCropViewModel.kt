/*
 * Keeps the crop editing state in a SavedStateHandle. A crop-mode flag is exposed both as a
 * property and as an Observable over the same key. The current StudioCrop is exposed as a property
 * only.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class StudioCropViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val isInCropModeState = savedStateHandle.savedState(IS_IN_CROP_MODE, false)
    private val isInCropModeChanges = savedStateHandle.savedStateChanges(IS_IN_CROP_MODE, false)

    var isInCropMode: Boolean by isInCropModeState
    val cropModeChanges: Observable<Boolean> by isInCropModeChanges

    /**
     * The type argument is explicit because a null default alone gives nothing to infer from. The
     * value stays null until a crop is assigned, and no change stream exists for it.
     */
    private val cropState = savedStateHandle.savedState<StudioCrop?>(CROP, null)
    var crop: StudioCrop? by cropState

    companion object {
        @Deprecated(message = "it is not allowed to use savedStateHandle directly")
        const val IS_IN_CROP_MODE = "is_in_crop_mode"

        @Deprecated(message = "it is not allowed to use savedStateHandle directly")
        const val CROP = "crop"
    }
}
