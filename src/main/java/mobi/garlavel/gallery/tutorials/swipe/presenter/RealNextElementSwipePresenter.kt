package mobi.garlavel.gallery.tutorials.swipe.presenter

import javax.inject.Inject

/**
 * The swipe to the next element of a gallery while its experiment is on.
 */
class RealNextElementSwipePresenter @Inject constructor() : NextElementSwipePresenter
