package mobi.garlavel.view.sliding

/**
 * Tells which parts of a gallery page scroll by themselves, so that the sliding panels leave the
 * touches there to the page. A page that has no such part gives none.
 */
interface ItemScrollableAreaDetector
