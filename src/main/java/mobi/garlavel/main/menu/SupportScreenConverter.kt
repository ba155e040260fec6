package mobi.garlavel.main.menu

import android.content.Intent

import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.main.menu.navigation.fragments.FragmentCreatorsProvider

import ru.terrakok.cicerone.android.support.SupportAppScreen

class SupportScreenConverter @Inject constructor(
    private val fragmentCreatorsProvider: FragmentCreatorsProvider
) {

    /**
     * The first creator whose supports() matches wins, so list order matters. An unknown key
     * throws RuntimeException.
     */
    fun convert(screenKey: String, data: Any?, intent: Intent?): SupportAppScreen {
        val fragmentCreator = fragmentCreatorsProvider.getFragmentCreators()
            .find { it.supports(screenKey) }
            ?: throw RuntimeException("Unsupported fragment $screenKey")

        // A null fragment throws NullPointerException here.
        val fragment = fragmentCreator.getFragment(screenKey, data, intent)!!
        return FragmentScreen(screenKey, fragment)
    }

    /**
     * Returns the same fragment instance on every call instead of creating a new one.
     */
    private inner class FragmentScreen(
        private val legacyScreenKey: String,
        private val fragmentInstance: Fragment
    ) : SupportAppScreen() {

        override fun getFragment(): Fragment {
            return fragmentInstance
        }

        override fun getScreenKey(): String {
            return legacyScreenKey
        }
    }
}
