package mobi.garlavel.support;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;

/**
 * The support screen: legal pages, help, rating, sharing and data deletion. Screens it opens
 * (refund, data deletion) are added over it in the same fragment container.
 */
public class SupportActivity extends GarlaVelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_fragment_activity);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment, new SupportFragment(), "SUPPORT_FRAGMENT");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
