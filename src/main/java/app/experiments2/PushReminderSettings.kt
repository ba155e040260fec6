/*
 * Experiment with a minimum session count (default 3) and a delay in days (default 30), active
 * unless isVariantA().
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class PushReminderSettings : ExperimentSettings(
    name = "2024_04_04_pushes_reminder",
) {

    val minimumSessions: Long by parameter("minimum_sessions", 3L)
    val runDelayDays: Long by parameter("run_delay_days", 30L)

    fun isVariantBEnabled(): Boolean = !isVariantA()
}
