/*
 * Supplies the auth reason lazily, reading the activity's current Intent on every call rather than
 * once at construction.
 */
package mobi.garlavel.social.auth.anlytics.impl

import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.anlytics.AuthReasonUtils

internal class ReasonFromActivityFunction(private val activity: AuthActivity) : Function0<String> {
    public override operator fun invoke(): String = AuthReasonUtils.getReasonFromIntent(activity.intent)
}
