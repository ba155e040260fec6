/*
 * Writes a comment's posting time into a text view as a relative date string, such as how long ago
 * it was posted.
 */
package mobi.garlavel.comments.binders.base

import android.widget.TextView

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.util.GarlaVelUtils

/**
 * Writes how long ago a comment was posted.
 */
@ActivityScope
class CommentBaseTimeBinder @Inject constructor() {
    fun bindTime(timeTextView: TextView, dateInMillis: Long) {
        // The formatter gets the text view's own context.
        timeTextView.text = GarlaVelUtils.relativeDateString(dateInMillis, timeTextView.context)
    }
}
