package mobi.garlavel.main.menu.navigation.fragments

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.ui.ChatFragmentCreator
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.studio.v2.main.navigation.StudioFragmentCreator

/**
 * The fragment creators the root navigation asks, in the order they are asked: the menu items'
 * screens, the other screens of the main screen, the sign-in screens, the chat screens, the studio screens. Each is made on first use.
 */
@ActivityScope
class FragmentCreatorsProvider @Inject constructor(
    private val menuFragmentCreator: Lazy<MenuFragmentCreator>,
    private val nonMenuFragmentCreator: Lazy<NonMenuFragmentCreator>,
    private val authFragmentCreator: Lazy<AuthFragmentCreator>,
    private val chatFragmentCreator: Lazy<ChatFragmentCreator>,
    private val studioFragmentCreator: Lazy<StudioFragmentCreator>
) {

    fun getFragmentCreators(): Sequence<FragmentCreator> = sequence {
        yield(menuFragmentCreator.get())
        yield(nonMenuFragmentCreator.get())
        yield(authFragmentCreator.get())
        yield(chatFragmentCreator.get())
        yield(studioFragmentCreator.get())
    }
}
