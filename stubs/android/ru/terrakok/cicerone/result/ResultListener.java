/*
 * Stand-in for the Cicerone 5.x navigation library (package ru.terrakok.cicerone), which is not served at
 * its 5.x coordinates (only 7.x, with another package and API). Only what the app calls is here.
 */
package ru.terrakok.cicerone.result;

/**
 * Receives the result sent to the router under the code it was set for.
 */
public interface ResultListener {

    void onResult(Object resultData);
}
