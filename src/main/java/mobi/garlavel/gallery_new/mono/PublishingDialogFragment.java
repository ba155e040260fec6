package mobi.garlavel.gallery_new.mono;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.fragment.AlertDialogFragment;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.main.menu.MainMenuItem;

/**
 * The message of a publication that could not be shown in the mono gallery. Closing it, by the
 * button or otherwise, opens the main menu on the feed the new content goes to: the root feed when
 * the collective is hidden or the recommended feed is on, the collective otherwise.
 */
public class PublishingDialogFragment extends AlertDialogFragment {

    @Inject
    HideCollectiveCriterion hideCollectiveCriterion;

    @Inject
    RootMenuItemProvider rootMenuItemProvider;

    @Inject
    RecommendedFeedCriterion recommendedFeedCriterion;

    @Override
    public void onPositiveClick() {
        // The base class dismisses the dialog; onDismiss navigates.
    }

    @Override
    public void onNegativeClick() {
        // do nothing
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        boolean needShowRecommended = hideCollectiveCriterion.isCollectiveHidden() || recommendedFeedCriterion.isRecommendedFeedEnabled();
        MainMenuItem menuItem = needShowRecommended ? rootMenuItemProvider.provideRootMainMenuItem() : MainMenuItem.COLLECTIVE;
        Context context = requireContext();
        context.startActivity(Navigator.navigateToMenu(context, menuItem));
    }
}
