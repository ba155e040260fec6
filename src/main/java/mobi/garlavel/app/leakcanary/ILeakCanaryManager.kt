package mobi.garlavel.app.leakcanary

/**
 * Every default is a no-op or reports not allowed, so an implementation that overrides nothing
 * leaves LeakCanary off.
 */
interface ILeakCanaryManager {

    fun installLeakCanary() {
        // No-op by default
    }

    fun allowLeakCanary(allowed: Boolean) {
        // No-op by default
    }

    fun isLeakCanaryAllowed() = false
}
