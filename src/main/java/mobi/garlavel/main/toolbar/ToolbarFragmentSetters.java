package mobi.garlavel.main.toolbar;

import toolbarcontrol.ToolbarController;

import instancestate.StateHelper;

/**
 * Static injectors; stateHelper must be set before onCreate, which uses it unchecked.
 */
public final class ToolbarFragmentSetters
{
    public static void setStateHelper(ToolbarFragment instance, StateHelper value)
    {
        instance.stateHelper = value;
    }

    public static void setToolbarController(ToolbarFragment instance, ToolbarController value)
    {
        instance.toolbarController = value;
    }
}
