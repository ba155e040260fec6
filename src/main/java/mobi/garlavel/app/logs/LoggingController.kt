/*
 * Sends app logging through Timber and forwards method-trace calls from LogsReceiver into Timber
 * at the matching priority. init plants two trees. One writes to logcat with tags prefixed "FC:".
 * The other sends messages at the priorities in crashlyticsLevels to CrashesTrackers. initApp
 * plants a third tree that feeds the debug logs interactor. Both of the first two trees check
 * isLoggingEnabled and the "Crash" tag on every message, so changing the flag takes effect without
 * replanting. Each call plants new trees, so calling either method twice duplicates output.
 */
package mobi.garlavel.app.logs

import android.content.Context
import android.util.Log
import co.`milavia`.log.LogsReceiver
import co.`milavia`.log.MethodLogger
import mobi.garlavel.debugpanel.logs.LogsServiceLocator
import mobi.garlavel.debugpanel.logs.model.LogsInteractor
import mobi.garlavel.util.crashlytics.CrashesTrackers
import timber.log.Timber

/** Logging with Timber. */
object LoggingController {

    /**
     * Read on every isLoggable check, so reassigning it changes which priorities reach
     * CrashesTrackers; by default WARN is skipped.
     */
    var crashlyticsLevels = setOf(Log.INFO, Log.ERROR)

    var isLoggingEnabled = true

    private fun createDebugTree(): Timber.Tree {
        return object : Timber.DebugTree() {

            override fun isLoggable(tag: String?, priority: Int): Boolean {
                if (isLoggingEnabled && tag != "Crash") {
                    return true
                }
                return false
            }

            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // A tag "Net" becomes "FC:Net"; a null tag becomes "FC:null" through the string
                // template.
                super.log(priority, "FC:$tag", message, t)
            }
        }
    }

    private fun createCrashlyticsTree(): Timber.Tree {
        return object : Timber.Tree() {
            override fun isLoggable(tag: String?, priority: Int): Boolean {
                return isLoggingEnabled && tag != "Crash" && crashlyticsLevels.contains(priority)
            }

            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Only the tag and message reach the tracker, joined as "tag - message", and a
                // null tag prints as "null".
                CrashesTrackers.log("$tag - $message")
            }
        }
    }

    private fun createDebugLogsActivityTree(debugLogsInteractor: LogsInteractor): Timber.Tree {
        return object : Timber.DebugTree() {
            override fun isLoggable(tag: String?, priority: Int): Boolean {
                // Logging into the debug logs screen is switched off
                return false
            }

            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // A null tag is passed as an empty string.
                debugLogsInteractor.log(priority, tag.orEmpty(), message)
            }
        }
    }

    fun init() {
        val debugTree = createDebugTree()
        Timber.plant(debugTree)

        val crashlyticsTree = createCrashlyticsTree()
        Timber.plant(crashlyticsTree)

        LogsReceiver.registerLogger(object : MethodLogger {
            override fun printMethod(
                level: Int,
                customTag: String,
                callerClassName: String,
                instanceHashHex: String,
                methodName: String,
                paramsString: String
            ) {
                // An explicit custom tag wins; otherwise caller "Foo" with hash "1a2b" gives
                // "Foo@1a2b", and an empty hash gives just "Foo".
                val tag = customTag.ifEmpty {
                    if (instanceHashHex.isEmpty()) callerClassName
                    else "$callerClassName@$instanceHashHex"
                }

                val message = "$methodName($paramsString)"

                // Levels outside VERBOSE..ERROR, such as Log.ASSERT, fall back to debug.
                when (level) {
                    Log.VERBOSE -> {
                        Timber.tag(tag).v(message)
                    }
                    Log.DEBUG -> {
                        Timber.tag(tag).d(message)
                    }
                    Log.INFO -> {
                        Timber.tag(tag).i(message)
                    }
                    Log.WARN -> {
                        Timber.tag(tag).w(message)
                    }
                    Log.ERROR -> {
                        Timber.tag(tag).e(message)
                    }
                    else -> {
                        Timber.tag(tag).d(message)
                    }
                }
            }
        })
    }

    fun initApp(context: Context) {
        val debugLogsTree =
            LoggingController.createDebugLogsActivityTree(LogsServiceLocator.getDebugLogsInteractor(context))
        Timber.plant(debugLogsTree)
    }
}
