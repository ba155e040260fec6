/*
 * Static setters write four of NewSubscriptionsFragment's package-private fields without checks.
 * The fragment uses viewBinder in onViewCreated and the two toolbar parts in buildToolbarConfig,
 * so those three must be set before then.
 */
package mobi.garlavel.gallery_new.subscriptions;

import feed.premium.FeaturedToolbarContract;

import toolbaractions.ToolbarActions;

import viewbinders.ViewBinder;

public final class NewSubscriptionsFragmentSetters
{
    public static void setToolbarSearch(NewSubscriptionsFragment instance, FeaturedToolbarContract value)
    {
        instance.toolbarSearch = value;
    }

    public static void setToolbarActions(NewSubscriptionsFragment instance, ToolbarActions value)
    {
        instance.toolbarActions = value;
    }

    public static void setViewBinder(NewSubscriptionsFragment instance, ViewBinder value)
    {
        instance.viewBinder = value;
    }

    /**
     * While the value is true, refreshMenu returns without calling the menu refresher.
     */
    public static void setLoadingBlocked(NewSubscriptionsFragment instance, boolean value)
    {
        instance.loadingBlocked = value;
    }
}
