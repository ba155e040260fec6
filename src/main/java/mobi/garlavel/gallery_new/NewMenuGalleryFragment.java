package mobi.garlavel.gallery_new;

import android.os.Bundle;
import android.view.View;

import controllers.MenuLifecycleController;

import menu.MenuCounters;

public abstract class NewMenuGalleryFragment extends NewGalleryFragment {

    protected MenuCounters toolbarMenu;
    MenuLifecycleController menuLifecycle;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        menuLifecycle.detach(swipeRefresh);
    }

    /**
     * swipeRefresh is attached after the base view setup and detached in onDestroyView after the
     * base teardown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuLifecycle.attach(swipeRefresh);
    }

    /**
     * The menu is refreshed only when currentFunny is exactly 0.
     */
    @Override
    protected void updateFunnyState(int currentFunny) {
        super.updateFunnyState(currentFunny);
        if (currentFunny == 0) {
            refreshMenu();
        }
    }

    /**
     * A no-op hook for subclasses.
     */
    protected void refreshMenu() {

    }
}
