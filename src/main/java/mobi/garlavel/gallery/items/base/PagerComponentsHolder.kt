package mobi.garlavel.gallery.items.base

/**
 * Holds the parts a gallery pager is built from (the paging view and its controllers), so that a
 * gallery gets them from one place.
 */
interface PagerComponentsHolder
