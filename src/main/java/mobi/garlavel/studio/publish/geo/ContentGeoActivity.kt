package mobi.garlavel.studio.publish.geo

import android.os.Bundle
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Hosts ContentGeoFragment. Takes GEO_EXTRA_KEY (the place to start from), GEO_PATCH_INSTANTLY and
 * GEO_CONTENT_ID; returns the chosen place under GEO_EXTRA_KEY with RESULT_OK.
 */
class ContentGeoActivity : GarlaVelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_geo)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContentGeoContainer, ContentGeoFragment.newInstance(intent), ContentGeoFragment.TAG)
                .commit()
        }
    }
}
