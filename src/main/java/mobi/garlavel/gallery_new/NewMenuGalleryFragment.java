/*
 * Base for gallery screens with a menu. It ties a MenuLifecycleController to the fragment's view
 * and offers a refreshMenu hook. The hook runs whenever updateFunnyState receives 0, after the
 * base class has handled that state.
 */
package mobi.garlavel.gallery_new;

import android.os.Bundle;
import android.view.View;

import controllers.MenuLifecycleController;

import javax.inject.Inject;

import menu.MenuCounters;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.gallery.intro.ILongIntroViewController;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;

public abstract class NewMenuGalleryFragment extends NewGalleryFragment {

    protected MenuCounters toolbarMenu;
    /**
     * Unlike the fields below it carries no injection annotation here, yet onViewCreated and
     * onDestroyView both call it, so it must be set before the view is created.
     */
    MenuLifecycleController menuLifecycle;

    @Inject
    protected NotificationCounterManagerDelegate mCounterManagerDelegate;

    @Inject
    ILongIntroViewController mILongIntroViewController;

    @Inject
    MenuActionsDirector mMenuActionsDirector;

    @Inject
    BanPopupController mBanPopupController;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        menuLifecycle.detach(getView());
    }

    /**
     * The view is attached after the base view setup and detached in onDestroyView after the
     * base teardown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuLifecycle.attach(view);
    }

    @Override
    protected void updateFunnyState(int currentFunny) {
        super.updateFunnyState(currentFunny);
        if (currentFunny == 0) {
            refreshMenu();
        }
    }

    /**
     * Does nothing by default. NewCollectiveFragment overrides it to refresh its toolbar counters.
     */
    protected void refreshMenu() {

    }
}
