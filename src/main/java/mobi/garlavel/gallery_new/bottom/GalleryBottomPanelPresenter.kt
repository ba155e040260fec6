package mobi.garlavel.gallery_new.bottom

import mobi.garlavel.arch.view.Presenter

/**
 * Presenter of the gallery's shared bottom panel, which shows the buttons of the current item.
 */
interface GalleryBottomPanelPresenter : Presenter
