/*
 * Stand-in for the Cicerone 5.x navigation library (package ru.terrakok.cicerone), which is not served at
 * its 5.x coordinates (only 7.x, with another package and API). Only what the app calls is here.
 */
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

/**
 * Puts the screen in place of the current one.
 */
public class Replace implements Command {

    private final Screen screen;

    public Replace(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
