package providers

/**
 * Gives a screen the analytics it reports to.
 */
interface AnalyticsProvider
