package app.placeholder

import android.app.Activity
import mobi.garlavel.di.Injector
import mobi.garlavel.di.component.ActivityComponent

/**
 * The dependency component of the activity.
 */
fun getActivityComponent(activity: Activity): ActivityComponent = Injector.getActivityComponent(activity)!!

/**
 * The dependency component of this activity.
 */
fun Activity.injector(): ActivityComponent = getActivityComponent(this)
