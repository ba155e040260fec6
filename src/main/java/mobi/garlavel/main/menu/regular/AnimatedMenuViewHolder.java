/*
 * Adds animated show and hide transitions to the main menu on top of MenuViewHolder. showMenu()
 * fades the menu layout in, then animates the add-meme header and the close button, and fills the
 * adapter with the menu items. hideMenu() removes the start items and fades out the header and
 * close button, then the menu layout shortly after. Both set the menu state to IN_PROCESS at once
 * and move to the shown or hidden state from the end listener of their AnimatorSet. Animators are
 * kept in an AnimationsManager that destroy() clears, and the item animator picks a
 * hamburger-style add animation when either of two section criteria is enabled.
 */
package mobi.garlavel.main.menu.regular;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;

import co.milavia.bricks.extras.animation.AnimationsManager;

import mobi.garlavel.R;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.main.menu.MainMenuItemAnimator;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.MenuState;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

public class AnimatedMenuViewHolder extends MenuViewHolder {
    /**
     * Collects animators created by this holder so destroy() can clear them together.
     */
    private final AnimationsManager animationsManager = new AnimationsManager();
    private final FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion;
    private final NewSectionNamesCriterion newSectionNamesCriterion;

    public AnimatedMenuViewHolder(Activity context,
                                  MainMenuAdapter adapter,
                                  UnreadCountMessagesUpdater countMessagesUpdater,
                                  MenuActionsDirector actionsDirector,
                                  MenuToolbarResourcesHolder toolbarResourcesHolder,
                                  FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion,
                                  NewSectionNamesCriterion newSectionNamesCriterion,
                                  MenuItemsProvider menuItemsProvider,
                                  RecommendedFeedCriterion recommendedFeedCriterion,
                                  ExploreMainPageCriterion exploreMainPageCriterion) {
        super(context, adapter, countMessagesUpdater, actionsDirector, toolbarResourcesHolder, menuItemsProvider, recommendedFeedCriterion, exploreMainPageCriterion);
        this.featuredCollectiveTabsInMenuCriterion = featuredCollectiveTabsInMenuCriterion;
        this.newSectionNamesCriterion = newSectionNamesCriterion;
    }

    @Override
    protected MainMenuItemAnimator createItemAnimator() {
        // Both criteria feed one choice: if either is enabled, the hamburger add animation is
        // used; otherwise the plain one is.
        MainMenuItemAnimator itemAnimator = new MainMenuItemAnimator(featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled() || newSectionNamesCriterion.isNewSectionNamesEnabled()
                ? R.animator.main_menu_item_add_hamburger_anim
                : R.animator.main_menu_item_add_anim
        );
        // Item removal takes 25 ms, so items cleared during hide disappear almost at once.
        itemAnimator.setRemoveDuration(25);
        return itemAnimator;
    }

    @Override
    public void destroy() {
        animationsManager.clear();
        super.destroy();
    }

    /**
     * Unlike showMenu(), starts without checking the current state, so a call while another
     * animation runs starts a second set alongside it.
     */
    @Override
    public void hideMenu() {
        Animator headerTitleAnimation = AnimatorInflater.loadAnimator(getContext(), R.animator.main_menu_hide_meme_title);
        headerTitleAnimation.setTarget(menuHolder.getAddMemeButtonContainer());
        headerTitleAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Start items leave the adapter when the header fade begins rather than when it
                // ends, so the list removal overlaps the hide animation.
                adapter.removeStartItems();
            }
        });
        animationsManager.add(headerTitleAnimation);

        Animator closeMenuButton = AnimatorInflater.loadAnimator(getContext(), R.animator.main_menu_hide_meme_close_button);
        closeMenuButton.setTarget(menuHolder.getCloseMenuButton());
        closeMenuButton.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                menuHolder.getCloseMenuButton().setVisibility(View.INVISIBLE);
                menuHolder.getCloseMenuButton().setAlpha(0.3f);
            }
        });
        Animator menuItemAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.main_menu_layout_hide_amin);
        menuItemAnimator.setTarget(menuHolder.getMainMenuLayout());
        animationsManager.add(menuItemAnimator);
        AnimatorSet resultAnimation = new AnimatorSet();
        resultAnimation.play(headerTitleAnimation);
        resultAnimation.play(closeMenuButton);
        // The header and close button start together, and after(50) delays the menu layout fade by
        // 50 ms from the start of the set.
        resultAnimation.play(menuItemAnimator).after(50);
        resultAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The hidden state is applied only once every animator in the set has finished.
                applyHiddenState();
            }
        });
        animationsManager.add(resultAnimation);
        resultAnimation.start();
        // The state becomes IN_PROCESS right after start() and stays that way until
        // applyHiddenState() runs in the end listener.
        onMenuStateChanged(MenuState.IN_PROCESS);
    }

    @Override
    public void showMenu() {
        // Does nothing while the menu is shown or mid-transition, so repeated calls do not stack
        // animations. From any other state the full sequence runs.
        if ((menuState != MenuState.SHOWN) && menuState != MenuState.IN_PROCESS) {
            Animator headerTitleAnimator = AnimatorInflater.loadAnimator(getContext(), featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled() || newSectionNamesCriterion.isNewSectionNamesEnabled()
                    ? R.animator.main_menu_add_meme_hamburger_title
                    : R.animator.main_menu_add_meme_title);
            headerTitleAnimator.setTarget(menuHolder.getAddMemeButtonContainer());
            // Counted from when this animator is started by the set, not from when the set itself
            // starts.
            headerTitleAnimator.setStartDelay(50);
            animationsManager.add(headerTitleAnimator);

            Animator closeMenuButtonAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.main_menu_item_close_button);
            closeMenuButtonAnimator.setTarget(menuHolder.getCloseMenuButton());
            closeMenuButtonAnimator.setStartDelay(60);
            closeMenuButtonAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The close button becomes visible only when its own animation starts, after
                    // its 60 ms delay.
                    menuHolder.getCloseMenuButton().setVisibility(View.VISIBLE);
                }
            });
            animationsManager.add(closeMenuButtonAnimator);

            Animator menuTransparencyAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.main_menu_show);
            menuTransparencyAnimator.setTarget(menuHolder.getMainMenuLayout());
            menuTransparencyAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The menu layout (gone while hidden) becomes visible as it fades in.
                    menuHolder.getMainMenuLayout().setVisibility(View.VISIBLE);
                }
            });
            animationsManager.add(menuTransparencyAnimator);
            AnimatorSet resultAnimation = new AnimatorSet();
            // The menu layout fade runs first. When it ends, the header (50 ms delay) and the
            // close button (60 ms delay) start together.
            resultAnimation.play(headerTitleAnimator).with(closeMenuButtonAnimator).after(menuTransparencyAnimator);
            resultAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    applyShownState();
                }
            });
            animationsManager.add(resultAnimation);
            resultAnimation.start();
            // Items are added right after the set starts, so their add animation from
            // createItemAnimator() runs while the menu fades in.
            adapter.addItems(menuItems);
            onMenuStateChanged(MenuState.IN_PROCESS);
        }
    }
}
