package mobi.garlavel.gallery.tutorials.swipe.presenter

/**
 * The swipe to the next element of a gallery: real while the experiment is on, fake otherwise.
 */
interface NextElementSwipePresenter
