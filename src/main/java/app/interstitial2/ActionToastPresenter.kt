/*
 * Shows a long toast that explains which user action an interstitial ad was tied to, choosing the
 * message text from the action type.
 */
package app.interstitial2

import android.app.Activity
import android.widget.Toast
import com.gnext.x.R
import interstitial.ActionType

class ActionToastPresenter {

    fun showActionToast(activity: Activity, currentActionType: ActionType) {
        // Each branch compares by equality and shows one long toast; Share and ShareLink reuse the
        // same sharing string, and any action type not listed here shows no toast at all.
        when {
            currentActionType == ActionType.InDepth ->
                Toast.makeText(activity, R.string.feed_interstitial_in_depth_toast, Toast.LENGTH_LONG).show()

            currentActionType == ActionType.Repub ->
                Toast.makeText(activity, R.string.feed_interstitial_in_repubs_toast, Toast.LENGTH_LONG).show()

            currentActionType == ActionType.Save ->
                Toast.makeText(activity, R.string.feed_interstitial_in_save_toast, Toast.LENGTH_LONG).show()

            currentActionType == ActionType.AppLeft ->
                Toast.makeText(activity, R.string.feed_interstitial_on_app_left_toast, Toast.LENGTH_LONG).show()

            currentActionType == ActionType.Share ->
                Toast.makeText(activity, R.string.feed_interstitial_on_sharing_toast, Toast.LENGTH_LONG).show()

            currentActionType == ActionType.ShareLink ->
                Toast.makeText(activity, R.string.feed_interstitial_on_sharing_toast, Toast.LENGTH_LONG).show()
        }
    }
}
