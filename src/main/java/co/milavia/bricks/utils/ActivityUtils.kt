package co.`milavia`.bricks.utils

import android.app.Activity
import android.view.View

/**
 * Finds the content view of this activity.
 */
fun Activity.getRootView(): View? {
    // android.R.id.content is the frame that holds the layout given to setContentView, not the
    // whole window decor.
    return findViewById(android.R.id.content)
}
