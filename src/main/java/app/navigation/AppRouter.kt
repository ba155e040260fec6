package app.navigation

import commands.BackToKey
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Router

class AppRouter : Router() {

    /**
     * Builds one Back per requested step and passes them all in a single call. Zero or negative
     * times passes none.
     */
    fun backTimes(times: Int) {
        executeCommands(*ArrayList<Back>(10).apply {
            for (i in 0 until times)
                this.add(Back())
        }.toTypedArray())
    }

    fun backToKey(key: String, popBackStack: Boolean) {
        executeCommands(BackToKey(key, popBackStack))
    }

}
