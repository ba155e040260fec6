package lifecycle

import android.content.Intent
import android.os.Bundle

/**
 * Work an activity hands its lifecycle to. attach comes before the activity's own onCreate and
 * detach after its onDestroy; every callback has an empty default.
 */
interface ActivityDelegate {

    fun attach() {}

    fun detach() {}

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}

    fun onSaveInstanceState(outState: Bundle) {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
