package co.`milavia`.log

/**
 * Prints one logged method call: who called it (class, and the instance's hash in hex when the
 * call was on an instance), the method and its parameters as text, at an android.util.Log level.
 * An empty customTag means none was given.
 */
interface MethodLogger {

    fun printMethod(
        level: Int,
        customTag: String,
        callerClassName: String,
        instanceHashHex: String,
        methodName: String,
        paramsString: String
    )
}
