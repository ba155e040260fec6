/*
 * Opens settings dialog fragments on the activity's FragmentManager, building a fresh fragment on
 * each call. The clear-views dialog receives an optional listener before it is shown. The privacy
 * status dialog is shown as is. The private account dialog first receives its title, description
 * and two button label strings. RenameSubscribeToFollowCriterion decides, at each open, which
 * description string it uses. The privacy status and private account dialogs are both shown under
 * the same tag string.
 */
package mobi.garlavel.dialog;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.profile.settings.privacy.dialog.ClearViewsDialogFragment;
import mobi.garlavel.profile.settings.privacy.dialog.PrivacyStatusDialogFragment;
import mobi.garlavel.profile.settings.privacy.dialog.PrivateAccountDialogFragment;

@ActivityScope
public class DialogManager {
    private final FragmentManager fragmentManager;
    private final Context context;
    private final RenameSubscribeToFollowCriterion renameCriterion;

    @Inject
    public DialogManager(FragmentManager fragmentManager,
                         Context context, RenameSubscribeToFollowCriterion renameCriterion) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.renameCriterion = renameCriterion;
    }

    @StringRes
    private int getPrivateAccountDescriptionRes() {
        // The criterion is checked at each open, so a change in it applies to the next dialog
        // without rebuilding this manager.
        return renameCriterion.isRenameSubscribeToFollowEnabled() ? R.string.profile_settings_private_account_dialog_description_2 :
                R.string.profile_settings_private_account_dialog_description;
    }

    public void openClearViewsDialog(@Nullable final ClearViewsDialogFragment.ClearViewedDialogListener dialogListener) {
        // dialogListener may be null and is handed to the fragment unchanged.
        ClearViewsDialogFragment fragment = new ClearViewsDialogFragment();
        fragment.setClearListener(dialogListener);
        fragment.show(fragmentManager, ClearViewsDialogFragment.Companion.getTAG());
    }

    public void openPrivacyStatusDialog() {
        PrivacyStatusDialogFragment fragment = new PrivacyStatusDialogFragment();
        fragment.show(fragmentManager, "ChatSettingsDialogManager");
    }

    public void openPrivateAccountDialog() {
        PrivateAccountDialogFragment fragment = new PrivateAccountDialogFragment();
        fragment.setInstanceParams(context,
                R.string.profile_settings_private_account_dialog_title,
                getPrivateAccountDescriptionRes(),
                R.string.general_ok, R.string.messenger_confirm_image_cancel_button);
        fragment.show(fragmentManager, "ChatSettingsDialogManager");
    }
}
