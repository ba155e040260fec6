package pushreminder

import javax.inject.Inject

/**
 * Decides whether the reminder to turn on push notifications is due.
 */
class PushReminderShouldShowManager @Inject constructor()
