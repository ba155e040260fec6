package mobi.garlavel.gallery_new.bottom

import mobi.garlavel.arch.view.Presenter

/**
 * Presenter of the bottom panel (smile, unsmile, comments, share) of one content item.
 */
interface GarlaVelItemBottomPanelPresenter : Presenter
