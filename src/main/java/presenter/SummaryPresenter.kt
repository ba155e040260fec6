package presenter

import android.os.Bundle
import android.view.View

/**
 * A presenter of a part of the content summary screen: bound to the screen's view while it
 * exists, and told when the screen is seen by the user.
 */
interface SummaryPresenter {
    fun attach(view: View, args: Bundle)

    fun detach()

    fun setUserVisible(isVisible: Boolean)
}
