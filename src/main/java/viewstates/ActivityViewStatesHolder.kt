package viewstates

/**
 * Keeps the view states of an activity's screens across recreation.
 */
interface ActivityViewStatesHolder
