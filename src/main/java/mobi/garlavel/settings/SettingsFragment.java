/*
 * Shows the general settings screen: inflates the settings layout, sets the toolbar title,
 * attaches the privacy-notice presenter to the view and wires the country row to a region chooser
 * dialog. The presenter is attached in onViewCreated and detached in onDestroyView, so its
 * lifetime follows the fragment's view rather than the fragment. Choosing a region whose code
 * differs from the current one marks it as user-set, hands it to the region manager, starts the
 * splash reset intent and finishes the hosting activity.
 */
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

import mobi.garlavel.app.Navigator;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.chooser.RegionChooseDialogFragment;
import mobi.garlavel.international.chooser.RegionChooseListener;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.rest.content.Region;

public class SettingsFragment extends ToolbarFragment {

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
        // Detached before the superclass tears down the view, pairing with the attach in
        // onViewCreated.
        mPrivacyNoticeSettingsPresenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(getString(R.string.general_settings));
        ToolbarUtils.setToolbar(getContext(), this, toolbar);
        // The presenter gets an empty bundle, not the fragment's saved state.
        mPrivacyNoticeSettingsPresenter.attach(view, android.os.Bundle.EMPTY);
        view.findViewById(R.id.countrySettings).setOnClickListener(v -> onCountryClick());
    }

    /**
     * The Country row: the app's region chooser with the regions of the current config. Another
     * region than the current one is identified and the app starts again from the splash.
     */
    void onCountryClick() {
        RegionChooseDialogFragment dialog = RegionChooseDialogFragment.instance(ConfigProvider.getCurrentConfig().getRegions());
        // The cancel callback is empty, so dismissing the chooser keeps the current region
        // unchanged.
        dialog.setRegionChooseListener(new RegionChooseListener() {
            @Override
            public void onRegionChooserCanceled() {
            }

            @Override
            public void onRegionChosen(@NonNull Region region) {
                Region current = mRegionManager.getCurrentRegion();
                // A null current region always counts as a change, so the first pick is applied;
                // picking the region with the same code does nothing.
                if (current == null || current.getRegionCode() != region.getRegionCode()) {
                    region.setSetByUser(true);
                    mRegionManager.identifyRegion(region);
                    startActivity(Navigator.resetToSplash(requireContext()));
                    requireActivity().finish();
                }
            }
        });
        dialog.show(getParentFragmentManager(), "DIALOG_CHOOSER");
    }
}
