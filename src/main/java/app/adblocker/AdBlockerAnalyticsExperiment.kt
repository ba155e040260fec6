package app.adblocker

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Whether analytics about ad blockers is collected.
 */
class AdBlockerAnalyticsExperiment : ExperimentSettings("2024_ad_blocker_analytics_android")
