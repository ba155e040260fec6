package mobi.garlavel.gallery.tutorials.swipe.presenter

/**
 * Stands for the swipe to the next element while its experiment is off: does nothing.
 */
class FakeNextElementSwipePresenter : NextElementSwipePresenter
