/*
 * Keeps the publish screen's choices (picked location, whether location-picking mode is on, the
 * subscribers-only flag, typed tags and the scheduled post time) in a SavedStateHandle so they
 * survive the screen being recreated. Most values come in pairs: a read-write property and an
 * Observable, both bound to the same string key. Tags have no change stream.
 */
package mobi.garlavel.studio.v2.publish.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Observable

import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class StudioPublishViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * Value scheduledPostDateTimeSec holds while no post time is chosen; its change stream
         * also starts from it.
         */
        const val DATE_UNSET = -1L
    }

    var chosenLocation: LatLng? by savedStateHandle.savedState(
        key = "chosen_location",
        defaultValue = null
    )
    /**
     * Must use the exact key of chosenLocation; if either key is renamed alone, this stream no
     * longer follows the property.
     */
    val chosenLocationChanges: Observable<LatLng?> by savedStateHandle.savedStateChanges(
        savedKey = "chosen_location",
        defaultValue = null
    )

    var isInLocationChoiceMode: Boolean by savedStateHandle.savedState(
        key = "is_in_location_choice_mode",
        defaultValue = false
    )
    val locationChoiceModeChanges: Observable<Boolean> by savedStateHandle.savedStateChanges(
        savedKey = "is_in_location_choice_mode",
        defaultValue = false
    )

    /**
     * Nullable, so null, the default, stays distinct from an explicit false.
     */
    var isForSubscribersOnly: Boolean? by savedStateHandle.savedState(
        key = "is_for_subscribers_only",
        defaultValue = null
    )
    val subscribersOnlyChanges: Observable<Boolean?> by savedStateHandle.savedStateChanges(
        savedKey = "is_for_subscribers_only",
        defaultValue = null
    )

    /**
     * The tags typed so far, kept while the screen's view is gone (the preview, for one); null until
     * the view first goes.
     */
    var tags: List<String>? by savedStateHandle.savedState(
        key = "tags",
        defaultValue = null
    )

    /**
     * Seconds, as the name says; equals DATE_UNSET until a time is set.
     */
    var scheduledPostDateTimeSec: Long by savedStateHandle.savedState(
        key = "scheduled_post_date_time",
        defaultValue = DATE_UNSET
    )
    val scheduledPostDateTimeSecChanges: Observable<Long> by savedStateHandle.savedStateChanges(
        savedKey = "scheduled_post_date_time",
        defaultValue = DATE_UNSET
    )
}
