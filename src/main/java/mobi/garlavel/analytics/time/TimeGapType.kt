/*
 * Keys for the start-up timers, with FULL read as the total time.
 */
package mobi.garlavel.analytics.time

enum class TimeGapType {
    FULL,
    MODULES,
    INSTALLATION,
    BACKEND,
    SPLASH,
    GDPR,
    GVL,
    GEO_IP,
    SEC_PROVIDER,
    BACKEND_PRIVACY,
    BACKEND_GEO_IP,
    READS_SYNC,
    BACKEND_SETTINGS
}
