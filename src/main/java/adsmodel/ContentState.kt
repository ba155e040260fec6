package adsmodel

/**
 * What the ads screen's content area shows.
 */
sealed class ContentState {

    /**
     * Nothing yet: the state before any content is set.
     */
    object Empty : ContentState()
}
