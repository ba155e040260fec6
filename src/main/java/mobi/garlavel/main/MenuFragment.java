/*
 * Base for toolbar screens with menu navigation. It extends ToolbarFragment's config with MENU
 * navigation, an injected content layout and a badge extension. When the host is a MenuActivity,
 * it ties the toolbar to a MenuController taken from that activity's component. The tie is redone
 * on every parent back stack change through frontChangedListener, which setupToolbar registers and
 * onDestroyView removes while detaching the controller. Back presses go to a double-back
 * controller first. The popup queue presenter lives with the view, and options menu preparation
 * passes getMenuFlags to configureMenu.
 */
package mobi.garlavel.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import toolbar.NavigationType;

import app.placeholder.ActivityInjector;

import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.main.toolbar.ToolbarConfig;
import mobi.garlavel.main.toolbar.ToolbarFragment;

import mobi.garlavel.main.menu.regular.MenuController;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Fragment with menu section on toolbar
 */
@Deprecated
public abstract class MenuFragment extends ToolbarFragment
{

    /**
     * Stays null unless the host is a MenuActivity. setupToolbar and onDestroyView check it, and
     * getMenuController can return null.
     */
    protected MenuController menuController;
    @Inject
    NavigationControllerProxy mNavigationControllerProxy;
    @Inject
    PopupQueuePresenter mPopupQueuePresenter;
    @Inject
    @Named("toolbarLayout")
    int mToolbarLayout;
    @Inject
    FragmentAppearedProvider mFragmentAppearedProvider;
    @Inject
    MenuBadgeToolbarController mMenuBadgeToolbarController;
    @Inject
    DoubleBackPressedController mDoubleBackPressedController;
    /**
     * Held in a final field so the listener that setupToolbar adds is the same instance that
     * onDestroyView removes.
     */
    private final FragmentManager.OnBackStackChangedListener frontChangedListener =
            () -> menuController.tieToolbarController(this, toolbarController);

    @Override
    protected void onReadyToCreateDeferredFragments(boolean readyToCreateDeferredFragments)
    {
        super.onReadyToCreateDeferredFragments(readyToCreateDeferredFragments);
        // The fragment-appeared state follows whether deferred fragments may be created.
        mFragmentAppearedProvider.setFragmentAppeared(readyToCreateDeferredFragments);
    }

    @Override
    public boolean onBackPressed()
    {
        // The injected double-back controller gets the first chance; the superclass runs only
        // when it declines.
        if (mDoubleBackPressedController.onBackPressed())
        {
            return true;
        }
        return super.onBackPressed();
    }

    @NonNull
    @Override
    public ToolbarConfig.ToolbarBuilder buildToolbarConfig()
    {
        return super.buildToolbarConfig()
                .setNavigationType(NavigationType.MENU)
                .contentLayoutInt(mToolbarLayout)
                .extensionController(mMenuBadgeToolbarController);
    }

    @Override
    protected void setupToolbar()
    {
        super.setupToolbar();
        // The tie and the back stack listener are set up only when a menu controller exists and
        // the toolbar controller holds a toolbar.
        if (menuController != null && toolbarController.getToolbar() != null)
        {
            menuController.tieToolbarController(this, toolbarController);
            getParentFragmentManager().addOnBackStackChangedListener(frontChangedListener);
        }
    }

    /**
     * <b>Nullable</b>
     */
    public GarlaVelActivity getGarlaVelActivity()
    {
        // Casting null gives null; a host that is not an GarlaVelActivity throws ClassCastException.
        return (GarlaVelActivity) getActivity();
    }

    protected MenuController getMenuController()
    {
        return menuController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, the framework would not call onPrepareOptionsMenu, and configureMenu would
        // never run.
        setHasOptionsMenu(true);

        FragmentActivity activity = getActivity();
        if (activity instanceof MenuActivity)
        {
            // Menu activities supply their controller from their own component. Any other host
            // leaves the field null.
            menuController = ActivityInjector.getMenuActivityComponent(activity).getMenuController();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mPopupQueuePresenter.detach();
        // Removing the listener stops back stack changes from retying a toolbar whose view is
        // gone.
        getParentFragmentManager().removeOnBackStackChangedListener(frontChangedListener);
        if (menuController != null)
        {
            // Detaching the controller undoes the tie made in setupToolbar and in the listener.
            menuController.detachToolbarController(toolbarController);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // Subclasses adjust the menu by overriding getMenuFlags or configureMenu, without
        // overriding this method.
        configureMenu(menu, getMenuFlags());
    }

    protected int getMenuFlags()
    {
        // Subclasses override this to pass other flags to configureMenu.
        return 153;
    }

    /**
     * Empty hook; the menu is left as the superclass prepared it unless a subclass fills this in.
     */
    protected void configureMenu(Menu menu, int menuFlags)
    {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The popup queue always receives an empty bundle; savedInstanceState is not passed on.
        mPopupQueuePresenter.attach(view, Bundle.EMPTY);
    }
}
