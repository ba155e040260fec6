package mobi.garlavel.messenger.ui.base;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.ActivityScope;

/**
 * Shows fragments in the activity: in its fragment container (R.id.fragmentContainer) when its
 * layout has one, otherwise over its whole content.
 */
@ActivityScope
public class FragmentNavigator {

    private final FragmentActivity activity;

    @Inject
    public FragmentNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    public void addFragment(Fragment fragment, boolean addToBackStack, boolean replace) {
        addFragment(fragment, addToBackStack, replace, null);
    }

    /**
     * With replace the fragment takes the place of the container's current one, otherwise it is
     * added over it. With addToBackStack, back returns to the previous state.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean replace, @Nullable String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(getContainerId(), fragment, tag);
        } else {
            transaction.add(getContainerId(), fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    @IdRes
    private int getContainerId() {
        return activity.findViewById(R.id.fragmentContainer) != null ? R.id.fragmentContainer : android.R.id.content;
    }
}
