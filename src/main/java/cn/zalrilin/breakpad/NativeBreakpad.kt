package cn.zalrilin.breakpad

/**
 * JNI binding of the native crash handler. The library is loaded on first use; when it is
 * missing, that first use throws UnsatisfiedLinkError (wrapped in an initializer error).
 */
object NativeBreakpad {

    init {
        System.loadLibrary("breakpad-client")
    }

    /**
     * Installs the native handler, writing minidumps of native crashes into [dumpDirectory].
     */
    @JvmStatic
    external fun init(dumpDirectory: String)

    /**
     * Crashes the process in native code, to test the handler.
     */
    @JvmStatic
    external fun testNativeCrash()
}
