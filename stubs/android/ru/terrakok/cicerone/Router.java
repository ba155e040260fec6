/*
 * Stand-in for the Cicerone 5.x navigation library (package ru.terrakok.cicerone), which is not served at
 * its 5.x coordinates (only 7.x, with another package and API). Only what the app calls is here.
 */
package ru.terrakok.cicerone;

import java.util.HashMap;
import java.util.Map;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.result.ResultListener;

/**
 * The common navigation calls, and results passed between screens by request code.
 */
public class Router extends BaseRouter {

    private final Map<Integer, ResultListener> resultListeners = new HashMap<>();

    public Router() {
    }

    /** Opens the screen on top of the current one. */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /** Clears the whole chain and shows the screen as the only one. */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /** Leaves the current screen. */
    public void exit() {
        executeCommands(new Back());
    }

    public void setResultListener(Integer resultCode, ResultListener listener) {
        resultListeners.put(resultCode, listener);
    }

    public void removeResultListener(Integer resultCode) {
        resultListeners.remove(resultCode);
    }

    /**
     * Hands the result to the listener set for the code; false when there is none.
     */
    public boolean sendResult(Integer resultCode, Object result) {
        ResultListener listener = resultListeners.get(resultCode);
        if (listener != null) {
            listener.onResult(result);
            return true;
        }
        return false;
    }
}
