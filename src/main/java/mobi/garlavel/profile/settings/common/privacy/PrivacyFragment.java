/*
 * Shows the privacy settings layout and hands its behaviour to an injected PrivacyPresenter. The
 * presenter is attached with the fragment arguments once the view exists and detached before the
 * view is destroyed. Through ViewModelHolder the fragment exposes a PrivacyViewModel scoped to the
 * host activity. The up arrow and back press go to the presenter first, and fall back to the base
 * handling when it declines.
 */
package mobi.garlavel.profile.settings.common.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gnext.x.R;

import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.rest.content.User;

import viewmodels.ViewModelHolder;

import privacysettings.PrivacyPresenter;
import privacysettings.PrivacyViewModel;

/**
 * viewModelFactory and presenter are injected (or set through PrivacyFragmentInjector). They must be
 * in place before getViewModel and onViewCreated use them.
 */
public class PrivacyFragment extends ToolbarFragment implements ViewModelHolder<PrivacyViewModel> {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    PrivacyPresenter presenter;

    public static Fragment newInstance(User user) {
        Bundle args = new Bundle();
        // The user is stored under user_profile_data, inside the bundle the presenter receives in
        // attach.
        args.putParcelable("user_profile_data", user);
        Fragment fragment = new PrivacyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PrivacyViewModel getViewModel() {
        // Scoped to the activity, so repeated calls return the same instance for as long as the
        // activity lives, even across rebuilds of this fragment's view.
        return new ViewModelProvider(requireActivity(), viewModelFactory).get(PrivacyViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so this fragment's onOptionsItemSelected receives the up arrow that the activity
        // passes on.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.privacy_settings_layout, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return item.getItemId() == android.R.id.home ? onBackPressed() : super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached after the base setup, so the view hierarchy is complete when the presenter
        // starts.
        presenter.attach(this, getArguments());
    }

    @Override
    public void onDestroyView() {
        // Detach runs before the base teardown, while the view still exists, so the presenter
        // stops using it first.
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // The presenter gets the first say; only when it returns false does the base fragment
        // handle back.
        return presenter.onBackPressed() || super.onBackPressed();
    }
}
