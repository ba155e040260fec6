package mobi.garlavel.studio.publish.description

import android.os.Bundle
import mobi.garlavel.app.GarlaVelActivity

/**
 * Edits the description of a content in [ContentDescriptionFragment]. The text to start from comes
 * in under [DESCRIPTION_EXTRA_KEY]; "Done" returns the edited text under the same key with
 * RESULT_OK, back leaves without a result.
 */
class ContentDescriptionActivity : GarlaVelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ContentDescriptionFragment(), ContentDescriptionFragment.TAG)
                .commit()
        }
    }

    companion object {
        const val DESCRIPTION_EXTRA_KEY = "DESCRIPTION_EXTRA_KEY"
    }
}
