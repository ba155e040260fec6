/*
 * Hosts PrivacyFragment for the User passed in the intent under intent.user.key. The fragment is
 * added only on a fresh start; on recreation the early return leaves the restored fragment in
 * place.
 */
package mobi.garlavel.profile.settings.common.privacy;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import mobi.garlavel.app.FragmentToolbarActivity;
import mobi.garlavel.rest.content.User;

public class PrivacyActivity extends FragmentToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // This is null if the extra is missing, and it is passed to the fragment as is.
        User user = getIntent().getParcelableExtra("intent.user.key");

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(com.gnext.x.R.id.fragment, PrivacyFragment.newInstance(user), "fragment.key");
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the up arrow this returns false, so the item goes on to the fragment, whose
        // onBackPressed deals with it.
        return item.getItemId() != android.R.id.home &&
                super.onOptionsItemSelected(item);
    }
}
