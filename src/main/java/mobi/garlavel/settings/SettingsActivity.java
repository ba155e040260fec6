/*
 * Hosts the settings screen by inflating a single-fragment layout and, on a fresh start only,
 * adding SettingsFragment under a tag.
 */
package mobi.garlavel.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gnext.x.R;

import mobi.garlavel.app.GarlaVelActivity;

public class SettingsActivity extends GarlaVelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_fragment_activity);
        // After recreation the fragment manager restores the existing fragment, so adding here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment, new SettingsFragment(), "PREFERENCES_FRAGMENT");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
