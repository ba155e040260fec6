package mobi.garlavel.profile.wizard.subscribe.topForSubscribe

import mobi.garlavel.arch.view.Presenter

/**
 * The list of top creators offered for subscribing; showTopForSubscribe opens it.
 */
interface TopForSubscribePresenter : Presenter {

    fun showTopForSubscribe()
}
