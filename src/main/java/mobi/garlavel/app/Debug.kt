package mobi.garlavel.app

import android.os.Build

/**
 * Whether the app runs inside a test rather than for a user.
 */
object Debug {

    /**
     * True under Robolectric, which reports "robolectric" as the build fingerprint. Each test
     * builds its own application, so code that allows itself only once per process relaxes this.
     */
    @JvmField
    val isUnderTest: Boolean = Build.FINGERPRINT == "robolectric"

    /**
     * True when Espresso, the UI test driver, is on the class path.
     */
    @JvmField
    val isUnderUITest: Boolean = try {
        Class.forName("androidx.test.espresso.Espresso")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
