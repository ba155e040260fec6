package mobi.garlavel.main.menu.navigation.fragments

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Makes the fragments of the screens it knows by screen key, for the root navigation.
 */
interface FragmentCreator {

    /**
     * The fragment of [screenKey]. [args] is what the screen was opened with (a Bundle of
     * arguments or an Intent), [intent] the activity's intent. Null when the key gives no screen.
     */
    fun getFragment(screenKey: String, args: Any?, intent: Intent?): Fragment?

    fun supports(key: String): Boolean
}
