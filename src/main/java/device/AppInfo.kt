package device

/**
 * Name and version of the app, set once when the RTB SDK is initialized.
 */
object AppInfo {
    var appName: String? = null
    var appVersion: String? = null
}
