/*
 * Adds main-menu behaviour to the gallery for screens reached from the menu. When the view is
 * created it ties the toolbar to the menu controller and keeps that tie across back-stack changes.
 * When due, it starts the long intro with a listener that turns intro action codes into pager,
 * menu, comment and sheet actions, and it shows the short intro. It also registers the shared
 * overlayCallback with the intro and ban-popup controllers. onDestroyView undoes these
 * registrations, and back presses the gallery does not take fall through to the double-back
 * controller.
 */
package mobi.garlavel.gallery;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.gallery.intro.ILongIntroViewController;
import mobi.garlavel.gallery.intro.LongIntroActionListener;
import mobi.garlavel.gallery.tutorials.intro.IntroManager;
import mobi.garlavel.gallery.tutorials.intro.IntroViewController;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ToolbarConfig;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.DoubleBackPressedController;
import toolbar.NavigationType;

public abstract class MenuGalleryFragment extends GalleryFragment {
    @Inject
    protected NotificationCounterManagerDelegate notificationCounterDelegate;

    @Inject
    MenuActionsDirector menuActionsDirector;

    @Inject
    BanPopupController banPopupController;

    @Inject
    ILongIntroViewController longIntroController;

    @Inject
    IntroManager introManager;

    @Inject
    IntroViewController introViewController;

    @Inject
    @Named("toolbarLayout")
    int toolbarLayout;

    @Inject
    DoubleBackPressedController doubleBackPressedController;

    /**
     * One listener instance for the fragment's life; it is handed to the long intro controller
     * only when the long intro starts, and cleared in onDestroyView.
     */
    private final LongIntroActions longIntroActionListener = new LongIntroActions();

    /**
     * Re-ties the toolbar on every back-stack change of the parent fragment manager, so the tie is
     * restored after other fragments are pushed or popped; it is added in onViewCreated only when
     * a toolbar exists, and removed in onDestroyView.
     */
    private final FragmentManager.OnBackStackChangedListener frontChangedListener =
            () -> getMenuController().tieToolbarController(this, getToolbarController());

    private class LongIntroActions implements LongIntroActionListener {

        /**
         * Maps each intro action code to one gallery or menu step; codes with no case fall to
         * default and do nothing. Several codes share a step: 14 and 18 both show the menu, and 5
         * and 7 both act as a back press.
         */
        @Override
        public void onActionCompleted(int action) {
            MainMenuItem menuItem;
            final MenuController menuController = getMenuController();
            switch (action) {
                case 2:
                    // Moves one page forward with animation, e.g. from item 3 to item 4.
                    galleryPagerController.setCurrentItem(galleryPagerController.getCurrentItem() + 1, true);
                    break;
                case 6:
                    openReport();
                    break;
                case 4:
                    openComments(false);
                    break;
                case 10:
                    playSmileAnimation();
                    break;
                case 8:
                    showDisabledActions();
                    break;
                case 9: actionSheetController.dismissActiveSheet();
                    break;
                case 14:
                    menuActionsDirector.showMenu();
                    break;
                case 18:
                    menuActionsDirector.showMenu();
                    break;
                case 16:
                    menuActionsDirector.hideMenu();
                    // Hides the menu first, then jumps two pages without animation, e.g. from item
                    // 3 to item 5.
                    galleryPagerController.setCurrentItem(galleryPagerController.getCurrentItem() + 2, false);
                    break;
                case 20:
                    menuActionsDirector.hideMenu();
                    break;
                case 15:
                    menuController.justSelectMenuItem(MainMenuItem.SUBSCRIPTIONS);
                    break;
                case 19:
                    menuItem = MainMenuItem.EXPLORE;
                    menuController.open(menuItem);
                    break;
                case 5:
                case 7:
                    // Goes through this fragment's onBackPressed, so the gallery panels get the
                    // press first and the double-back controller after.
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }

        /**
         * No sheet is shown when the pager has no current content.
         */
        private void showDisabledActions() {
            GarlaVel content = getCurrentContent();
            if (content == null) {
                return;
            }
            actionSheetController.showDisabledActionsSheet(content);
        }

        private void playSmileAnimation() {
            animationController.getAnimator().startSmileAnimation(smileAnimationPoint);
        }
    }

    /**
     * Runs after the base handling; onFirstPageShown fires each time position 0 settles, not only
     * the first time.
     */
    @Override
    protected void onPageSettled(int position) {
        super.onPageSettled(position);
        if (position == 0) {
            onFirstPageShown();
        }
    }

    protected void onFirstPageShown() {
    }

    /**
     * A screen of the main menu: its toolbar is the menu toolbar (the toolbar layout chosen for the screen, with the
     * menu button), which the menu controller drives while the view exists.
     */
    @NonNull
    @Override
    public ToolbarConfig.ToolbarBuilder buildToolbarConfig() {
        return super.buildToolbarConfig().setNavigationType(NavigationType.MENU).contentLayoutInt(toolbarLayout);
    }

    /**
     * As a MenuFragment's: once the gallery's own panels took no press, the double-back controller warns before the
     * featured (or recommended) screen is left.
     */
    @Override
    public boolean onBackPressed() {
        // Short-circuit: the double-back controller sees the press only when the base returned
        // false.
        return super.onBackPressed() || doubleBackPressedController.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // The back-stack listener and the toolbar tie from onViewCreated are undone before the
        // base view teardown runs.
        getParentFragmentManager().removeOnBackStackChangedListener(frontChangedListener);
        if (getMenuController() != null) {
            getMenuController().detachToolbarController(getToolbarController());
        }
        super.onDestroyView();
        // The intro callback and action listener are cleared even when the long intro never
        // started, and the ban-popup callback added in every onViewCreated is removed here.
        longIntroController.removeIntroCallback(overlayCallback);
        longIntroController.setLongIntroActionListener(null);
        banPopupController.removeOverlayVisibilityCallback(overlayCallback);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The tie and its back-stack listener are set up only when both a menu controller and a
        // toolbar exist.
        if (getMenuController() != null && getToolbarController().getToolbar() != null) {
            getMenuController().tieToolbarController(this, getToolbarController());
            getParentFragmentManager().addOnBackStackChangedListener(frontChangedListener);
        }
        // The callback and action listener are attached only when the long intro actually starts.
        if (longIntroCriterion.needToShowLongIntro()) {
            longIntroController.startLongIntro(requireContext());
            longIntroController.addIntroCallback(overlayCallback);
            longIntroController.setLongIntroActionListener(longIntroActionListener);
        }
        // The short intro (swipe or tap) on the first start; GalleryModule gives a fake one where the long intro runs instead.
        if (introManager.needShowIntro()) {
            introViewController.show(requireContext());
        }
        banPopupController.addOverlayVisibilityCallback(overlayCallback);
    }
}
