/*
 * Contract for an analytics backend; logging a bare name sends an Event with no parameters.
 */
package mobi.garlavel.analytics.answers

import android.app.Application

interface Analytics {
    fun log(event: Event)
    fun log(eventName: String) = log(Event(eventName))
    fun setUserProperty(key: String, value: String)
    fun setup(application: Application)
}
