package app.navigation

import commands.BackToKey
import jo.a_2
import jo.p_2

class AppRouter : p_2() {

    /**
     * Builds one a_2 per requested step and passes them all in a single call. Zero or negative
     * times passes none.
     */
    fun backTimes(times: Int) {
        a(*ArrayList<a_2>(10).apply {
            for (i in 0 until times)
                this.add(a_2())
        }.toTypedArray())
    }

    fun backToKey(key: String, popBackStack: Boolean) {
        a(BackToKey(key, popBackStack))
    }

}
