/*
 * Hosts ProfileSettingsFragment in a single-fragment layout and copies the launching intent's
 * extras into the fragment's arguments under the fragment's own keys. Injection and the fragment
 * factory come before super.onCreate, because the fragment manager recreates any saved fragments
 * during that call and needs the factory already in place.
 */
package mobi.garlavel.profile.settings.common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.gnext.x.R
import compat.BuildVersionCompat
import extensions.pair
import fragment.builders.FragmentBuilderFactory
import app.placeholder.ActivityInjector
import javax.inject.Inject
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.profile.settings.ProfileSettingsFragment

class ProfileSettingsActivity : GarlaVelActivity() {

    @Inject
    lateinit var fragmentFactory: FragmentBuilderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_fragment_activity)

        // A null state means a fresh start. After recreation, the restored fragment is reused
        // instead of a second one being added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment,
                    ProfileSettingsFragment::class.java,
                    bundleOf(
                        // The typed lookup is only available on newer platform versions
                        "profile" pair (if (BuildVersionCompat.isAtLeastTiramisu()) {
                            intent.getParcelableExtra("intent.profile", Parcelable::class.java)
                        } else {
                            intent.getParcelableExtra<Parcelable>("intent.profile")
                        }),
                        "disable_unsafe_content" pair intent.getBooleanExtra(
                            "intent.disable.unsafe.content",
                            false
                        ),
                        "highlighted_item" pair intent.getStringExtra(
                            "intent.payload"
                        ),
                        OPENED_FROM_EXTRA pair intent.getStringExtra(
                            "SETTINGS_OPENING_FROM_EXTRA"
                        )
                    )
                )
                .commit()
        }
    }

    companion object {
        /**
         * Argument key that records where the settings screen was opened from.
         */
        private const val OPENED_FROM_EXTRA = "opened_from"
    }
}
