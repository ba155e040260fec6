package mobi.garlavel.map

import mobi.garlavel.arch.view.Presenter

/**
 * The presenter of the map screen; saveState keeps what the next visit of the map restores.
 */
interface IMapFragmentPresenter : Presenter {

    fun saveState()
}
