package mobi.garlavel.main.toolbar;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;

/**
 * Static injectors; the view states holder must be set before onCreate, which uses it unchecked.
 */
public final class ToolbarFragmentSetters
{
    public static void setStateHelper(ToolbarFragment instance, FragmentViewStatesHolderImpl value)
    {
        instance.mFragmentViewStatesHolder = value;
    }

    public static void setToolbarController(ToolbarFragment instance, ToolbarController value)
    {
        instance.toolbarController = value;
    }
}
