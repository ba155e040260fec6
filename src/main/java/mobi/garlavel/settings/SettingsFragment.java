package mobi.garlavel.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import mobi.garlavel.util.ToolbarUtils;

import com.gnext.x.R;

import mobi.garlavel.main.toolbar.ToolbarFragment;

import mobi.garlavel.privacy.common.PrivacyNoticeSettingsPresenter;

import javax.inject.Inject;

import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.manager.RegionManager;

public class SettingsFragment extends ToolbarFragment {

    /**
     * Set through SettingsFragmentInjector; it must be assigned before onViewCreated, because
     * attach and detach use it without a null check.
     */
    @Inject
    PrivacyNoticeSettingsPresenter mPrivacyNoticeSettingsPresenter;
    @Inject
    RegionManager mRegionManager;
    @Inject
    IRegionChooser mRegionChooser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaches while the view still exists, mirroring the attach in onViewCreated.
        mPrivacyNoticeSettingsPresenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(getString(R.string.general_settings));
        ToolbarUtils.setToolbar(getContext(), this, toolbar);
        // Attaches after the toolbar is set up; the presenter gets the inflated root and an empty
        // bundle, never the saved state.
        mPrivacyNoticeSettingsPresenter.attach(view, android.os.Bundle.EMPTY);
    }
}
