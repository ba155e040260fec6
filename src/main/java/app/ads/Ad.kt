package app.ads

/**
 * One ad placed by the app's ad managers, as the view and event listeners are told of it.
 */
interface Ad
