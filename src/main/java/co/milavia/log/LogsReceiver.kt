/*
 * Keeps MethodLogger instances in a copy-on-write list and forwards each printMethod call,
 * unchanged, to them in registration order. A logger added or removed during a dispatch does not
 * change the call in progress.
 */
package co.`milavia`.log

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes the logged method calls and hands each to every registered MethodLogger.
 */
object LogsReceiver {

    private val loggers = CopyOnWriteArrayList<MethodLogger>()

    @JvmStatic
    fun registerLogger(logger: MethodLogger) {
        // addIfAbsent keeps a logger registered twice from getting each call twice.
        loggers.addIfAbsent(logger)
    }

    @JvmStatic
    fun unregisterLogger(logger: MethodLogger) {
        loggers.remove(logger)
    }

    @JvmStatic
    fun printMethod(
        level: Int,
        customTag: String,
        callerClassName: String,
        instanceHashHex: String,
        methodName: String,
        paramsString: String
    ) {
        loggers.forEach { it.printMethod(level, customTag, callerClassName, instanceHashHex, methodName, paramsString) }
    }
}
