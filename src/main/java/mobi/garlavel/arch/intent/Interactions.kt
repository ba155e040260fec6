package mobi.garlavel.arch.intent

/**
 * Marks a class that performs the user's intents of a screen (requests, navigation, side effects)
 * for its presenter.
 */
interface Interactions
