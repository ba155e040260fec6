package mobi.garlavel.main.menu.regular;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.utils.bundle.BundleUtilsKt;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.menu.MainMenuItemAnimator;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.MenuHolder;
import mobi.garlavel.main.menu.MenuState;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.main.toolbar.ToolbarViewFlipperHelper;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.orm.model.Counters;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.view.DefaultBehavior;

/**
 * ViewHolder для меню
 * <p>
 * {@link #bind(ViewGroup, Bundle)} - создание/восстановление меню
 * {@link #destroy()} - уничтожение меню
 * {@link #showMenu()} - показать меню, (состояние сохраняется, через {@link #onSaveInstanceState(Bundle)}  и {@link #restoreMenuState(Bundle)})
 * {@link #tryToHideMenu()} - попробовать скрыть меню, если оно не скрыто
 */
public abstract class MenuViewHolder {

    public static final String MENU_STATE_KEY = "mobi.garlavel.main.menu.regular.MenuViewHolder.MENU_STATE_KEY";

    private class UnreadCountListener implements UnreadCountMessagesUpdater.OnUpdateCountListener {

        @Override
        public void onUpdateMessagesCount(int count) {
            adapter.setCounter(MainMenuItem.CHAT, GarlaVelUtils.positiveNumberShortyConvert(count));
        }

    }

    private final UnreadCountMessagesUpdater.OnUpdateCountListener unreadCountListener = new UnreadCountListener();

    private final Activity activity;
    private final MenuActionsDirector actionsDirector;
    private final UnreadCountMessagesUpdater unreadCountUpdater;
    private final MenuToolbarResourcesHolder toolbarResourcesHolder;
    private final MenuItemsProvider menuItemsProvider;
    protected final MainMenuAdapter adapter;
    private MenuToolbarHolder toolbarHolder;
    protected MenuHolder menuHolder;
    protected MenuState menuState;
    private ViewGroup container;

    @Nullable
    private MainMenuItem currentItem;
    protected final List<MainMenuItem> menuItems = new ArrayList<>();
    private RecommendedFeedCriterion recommendedFeedCriterion;
    private ExploreMainPageCriterion exploreMainPageCriterion;

    public MenuViewHolder(
            Activity activity,
            MainMenuAdapter adapter,
            UnreadCountMessagesUpdater unreadCountUpdater,
            MenuActionsDirector actionsDirector,
            MenuToolbarResourcesHolder toolbarResourcesHolder,
            MenuItemsProvider menuItemsProvider,
            RecommendedFeedCriterion recommendedFeedCriterion,
            ExploreMainPageCriterion exploreMainPageCriterion
    ) {
        this.activity = activity;
        this.unreadCountUpdater = unreadCountUpdater;
        this.actionsDirector = actionsDirector;
        this.toolbarResourcesHolder = toolbarResourcesHolder;
        this.adapter = adapter;
        this.menuItemsProvider = menuItemsProvider;
        this.recommendedFeedCriterion = recommendedFeedCriterion;
        this.exploreMainPageCriterion = exploreMainPageCriterion;
    }

    /**
     * @return дефолтное состояние меню
     */
    @Nullable
    private static MenuState getDefaultMenuState() {
        return null;
    }

    protected abstract MainMenuItemAnimator createItemAnimator();

    @LayoutRes
    private int getLayoutRes() {
        return R.layout.main_menu;
    }

    protected Context getContext() {
        return activity;
    }

    /**
     * Вызывается при создании/восстановлении
     * восстанавливает состояние или же использует дефолтное
     *
     * @param savedInstanceState - ранее сохраненное состояние
     */
    private void restoreMenuState(@Nullable Bundle savedInstanceState) {
        MenuState state = BundleUtilsKt.safeGet(savedInstanceState, MENU_STATE_KEY, MenuViewHolder::getDefaultMenuState);
        if (state == MenuState.SHOWN) {
            showMenu();
        }
    }

    private void updateToolbarForItem(@NonNull MainMenuItem item) {
        if (recommendedFeedCriterion.isRecommendedFeedEnabled() && item == MainMenuItem.EXPLORE && !exploreMainPageCriterion.isExploreMainPageEnabled()) {
            // для EXPLORE при включенной рекомендованной ленте без главной страницы explore показываем стрелку назад
            toolbarHolder.setToolbarClickable(true);
            toolbarHolder.setMainTitle(activity.getResources().getString(item.getTextRes()));
            toolbarHolder.setToolbarState(ToolbarState.BACK);
        } else {
            toolbarHolder.setToolbarClickable(menuItems.contains(item));
            toolbarHolder.setMainTitle(activity.getResources().getString(item.getTextRes()));
            toolbarHolder.setToolbarState(ToolbarState.MENU);
        }
    }

    public void bind(ViewGroup container, Bundle savedInstanceState) {
        this.container = container;

        menuItems.clear();
        List<MainMenuItem> items = menuItemsProvider.getMenuItems();
        menuItems.addAll(items);

        View menuView = LayoutInflater.from(activity).inflate(getLayoutRes(), container, false);
        menuHolder = new MenuHolder(menuView, actionsDirector);

        toolbarHolder = new MenuToolbarHolder(activity, toolbarResourcesHolder, actionsDirector);

        final RecyclerView menuList = menuHolder.getMainMenuList();
        menuList.setAdapter(adapter);
        menuList.setLayoutManager(new LinearLayoutManager(activity));
        menuList.setItemAnimator(createItemAnimator());

        container.addView(menuView);
        menuState = MenuState.HIDDEN;
        final ViewGroup.LayoutParams layoutParams = menuView.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(new DefaultBehavior<>());
        }

        unreadCountUpdater.addListener(unreadCountListener);
        menuHolder.getMainMenuLayout().setVisibility(View.GONE);

        restoreMenuState(savedInstanceState);
    }

    public void destroy() {
        container.removeView(menuHolder.getMenuView());
        menuHolder.destroy();

        unreadCountUpdater.removeListener(unreadCountListener);
        menuHolder = null;
    }

    protected void applyHiddenState() {
        onMenuStateChanged(MenuState.HIDDEN);
        menuHolder.getMainMenuLayout().setVisibility(View.GONE);
    }

    protected void applyShownState() {
        onMenuStateChanged(MenuState.SHOWN);
    }

    public abstract void hideMenu();

    /**
     * @return состояние меню
     */
    public MenuState getMenuState() {
        return menuState;
    }

    @Nullable
    public View getViewByMenuItem(MainMenuItem mainMenuItem) {
        int position = adapter.getMenuItemPosition(mainMenuItem);
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }

        RecyclerView menuList = menuHolder.getMainMenuList();
        RecyclerView.LayoutManager layoutManager = menuList.getLayoutManager();

        if (layoutManager == null) {
            return null;
        }
        return layoutManager.findViewByPosition(position);
    }

    public boolean hasCurrentItem() {
        return currentItem != null;
    }

    public void onMenuStateChanged(MenuState menuState) {
        if (this.menuState == menuState) {
            return;
        }
        this.menuState = menuState;

        if (this.menuState == MenuState.HIDDEN) {
            actionsDirector.onMenuHidden();
        } else if (this.menuState == MenuState.SHOWN) {
            actionsDirector.onMenuShown();
        }
    }

    /**
     * Сохраняет состояние меню
     *
     * @param outState - bundle со всеми текущими состояниями
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(MENU_STATE_KEY, menuState);
    }

    public void onToolbarControllerCreated(@NonNull ToolbarController toolbarController) {
        toolbarHolder.onToolbarViewCreated(toolbarController);
        // тулбар должен рисоваться под менюйкой, посему ее нужно перерисовать
        container.bringChildToFront(menuHolder.getMenuView());

        if(currentItem == null) {
            return;
        }

        if(toolbarController.getDecoration().getState() == ToolbarState.MENU) {
            updateToolbarForItem(currentItem);
        }
    }

    public void onToolbarControllerDetached() {
        toolbarHolder.onToolbarViewDestroyed();
    }

    public void selectItem(@NonNull MainMenuItem item) {
        currentItem = item;
        adapter.setSelected(item);
        updateToolbarForItem(item);
    }

    public void setCustomToolbarFlipperHelper(@NonNull ToolbarViewFlipperHelper toolbarFlipperHelper) {
        toolbarHolder.setCustomToolbarFlipperHelper(toolbarFlipperHelper);
    }

    public void setNextIssueTime(long millis) {
        adapter.setNextIssueTime(millis);
    }

    public void setSecondaryTitle(String title) {
        toolbarHolder.setSecondaryTitle(title);
    }

    public void setToolbarAlpha(float alpha) {
        toolbarHolder.setToolbarAlpha(alpha);
    }

    public void showTitleIcons(boolean isShown) {
        toolbarHolder.showTitleIcons(isShown);
    }

    public abstract void showMenu();

    /**
     * Скрывает меню, если оно не скрыто и не в процессе смены состояния
     */
    public void tryToHideMenu() {
        if (menuState != MenuState.HIDDEN && menuState != MenuState.IN_PROCESS) {
            hideMenu();
        }
    }

    public void twistToMainTitle() {
        toolbarHolder.twistToMain();
    }

    public void twistToSecondaryTitle() {
        toolbarHolder.twistToSecondary();
    }

    public void updateCounters(Counters counters) {
        adapter.setCounters(counters);
    }

}
