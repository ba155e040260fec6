package mobi.garlavel.main;

import toolbarconfig.ToolbarConfigurator;

import fragment.builders.VisibilityRelay;

import lifecyclehelpers.LifecycleHelper;

/**
 * Static injectors for MenuFragment's package-private fields. lifecycleHelper and toolbarVisibility
 * are used without null checks, so they must be set before those callbacks run.
 */
public final class MenuFragmentSetters
{
    public static void setToolbarVisibility(MenuFragment instance, VisibilityRelay value)
    {
        instance.toolbarVisibility = value;
    }

    public static void setToolbarConfigurator(MenuFragment instance, ToolbarConfigurator value)
    {
        instance.toolbarConfigurator = value;
    }

    public static void setLifecycleHelper(MenuFragment instance, LifecycleHelper value)
    {
        instance.lifecycleHelper = value;
    }

    public static void setToolbarColor(MenuFragment instance, int value)
    {
        instance.toolbarColor = value;
    }
}
