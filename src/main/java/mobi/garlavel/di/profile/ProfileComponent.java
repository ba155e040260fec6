package mobi.garlavel.di.profile;

import dagger.Subcomponent;

import mobi.garlavel.mysmiles.MySmilesProfileFragment;
import mobi.garlavel.profile.fragments.ProfileGridFragment;
import mobi.garlavel.profile.guests.GuestsFragment;
import mobi.garlavel.profile.myactivity.MyActivityFragment;
import mobi.garlavel.profile.mycomments.MyCommentsFragment;
import mobi.garlavel.profile.views.ViewedFragment;

/**
 * Child of FragmentComponent for one profile screen, made through FragmentComponent.plus when the
 * profile fragment is attached. The feed grids inside that profile are injected through it, so
 * they share the profile's bindings.
 */
@Subcomponent(modules = {
        ProfileModule.class
})
public interface ProfileComponent {

    void inject(MyCommentsFragment fragment);

    void inject(ProfileGridFragment fragment);

    void inject(MySmilesProfileFragment fragment);

    void inject(MyActivityFragment fragment);

    void inject(GuestsFragment fragment);

    void inject(ViewedFragment fragment);
}
