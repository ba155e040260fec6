package mobi.garlavel.main;

import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;

/**
 * Static injectors for MenuFragment's package-private fields. The popup queue and the appeared
 * provider are used without null checks, so they must be set before those callbacks run.
 */
public final class MenuFragmentSetters
{
    public static void setToolbarVisibility(MenuFragment instance, FragmentAppearedProvider value)
    {
        instance.mFragmentAppearedProvider = value;
    }

    public static void setToolbarConfigurator(MenuFragment instance, MenuBadgeToolbarController value)
    {
        instance.mMenuBadgeToolbarController = value;
    }

    public static void setLifecycleHelper(MenuFragment instance, PopupQueuePresenter value)
    {
        instance.mPopupQueuePresenter = value;
    }

    public static void setToolbarColor(MenuFragment instance, int value)
    {
        instance.mToolbarLayout = value;
    }
}
