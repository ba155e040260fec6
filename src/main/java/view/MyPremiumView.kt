package view

import model.PremiumItem

/**
 * The screen of the user's premium features.
 */
interface MyPremiumView {

    /**
     * What the screen shows: its items, in order.
     */
    data class ViewState(val items: List<PremiumItem>)
}
