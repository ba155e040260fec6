package mobi.garlavel.analytics.logs.events.custom

/**
 * The kind of a crash: an uncaught exception in the VM, an ANR, or a native crash found on the
 * next start. CrashLogEvent keeps its name.
 */
enum class CrashType {
    VM,
    ANR,
    NATIVE
}
