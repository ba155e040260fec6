package mobi.garlavel.main.menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

/**
 * Passes what happens in the main menu (opened, closed, an item clicked or selected, the add and
 * back buttons) from the views that see it to every listener, so the menu views need not know
 * who reacts. One director per activity.
 */
@ActivityScope
public class MenuActionsDirector {

    /**
     * Menu actions; every method does nothing unless overridden.
     */
    public interface MenuActionListener {
        default void addMeme() {
        }

        default void hideMenu() {
        }

        default void showMenu() {
        }

        default void menuBack() {
        }

        default void onMenuItemClick(@Nullable MainMenuItem item) {
        }

        default void onMenuItemSelected(@Nullable MainMenuItem item) {
        }

        default void onMenuShown() {
        }

        default void onMenuHidden() {
        }
    }

    /**
     * The open state of the menu: opening and closing when it is asked to show or hide, opened
     * and closed once it has.
     */
    public interface MenuListener {
        void onMenuOpening();

        void onMenuOpened();

        void onMenuClosing();

        void onMenuClosed();
    }

    private final CopyOnWriteArrayList<MenuActionListener> actionListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<MenuListener> menuListeners = new CopyOnWriteArrayList<>();

    @Inject
    public MenuActionsDirector() {
    }

    public void addActionListener(@NonNull MenuActionListener listener) {
        actionListeners.addIfAbsent(listener);
    }

    public void removeActionListener(@NonNull MenuActionListener listener) {
        actionListeners.remove(listener);
    }

    public void addMenuListener(@NonNull MenuListener listener) {
        menuListeners.addIfAbsent(listener);
    }

    public void removeMenuListener(@NonNull MenuListener listener) {
        menuListeners.remove(listener);
    }

    public void addMeme() {
        for (MenuActionListener listener : actionListeners) {
            listener.addMeme();
        }
    }

    public void showMenu() {
        for (MenuListener listener : menuListeners) {
            listener.onMenuOpening();
        }
        for (MenuActionListener listener : actionListeners) {
            listener.showMenu();
        }
    }

    public void hideMenu() {
        for (MenuListener listener : menuListeners) {
            listener.onMenuClosing();
        }
        for (MenuActionListener listener : actionListeners) {
            listener.hideMenu();
        }
    }

    public void menuBack() {
        for (MenuActionListener listener : actionListeners) {
            listener.menuBack();
        }
    }

    public void onMenuItemClick(@Nullable MainMenuItem item) {
        for (MenuActionListener listener : actionListeners) {
            listener.onMenuItemClick(item);
        }
    }

    public void onMenuItemSelected(@Nullable MainMenuItem item) {
        for (MenuActionListener listener : actionListeners) {
            listener.onMenuItemSelected(item);
        }
    }

    public void onMenuShown() {
        for (MenuListener listener : menuListeners) {
            listener.onMenuOpened();
        }
        for (MenuActionListener listener : actionListeners) {
            listener.onMenuShown();
        }
    }

    public void onMenuHidden() {
        for (MenuListener listener : menuListeners) {
            listener.onMenuClosed();
        }
        for (MenuActionListener listener : actionListeners) {
            listener.onMenuHidden();
        }
    }
}
