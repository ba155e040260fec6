/*
 * Stand-in for the Cicerone 5.x navigation library (package ru.terrakok.cicerone), which is not served at
 * its 5.x coordinates (only 7.x, with another package and API). Only what the app calls is here.
 */
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

/**
 * Goes back to the given screen of the chain; with null, back to the root.
 */
public class BackTo implements Command {

    private final Screen screen;

    public BackTo(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
