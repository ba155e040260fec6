package gdprcontainerdi;

import androidx.appcompat.app.AppCompatActivity;

import com.arkivanov.essenty.statekeeper.StateKeeper;

import dagger.BindsInstance;
import dagger.Component;

import mobi.garlavel.gdpr.ui.container.GdprContainerFragment;

/**
 * Graph of the GDPR container screen, built by the fragment itself from the app's dependencies,
 * its saved state and its activity.
 */
@Component(dependencies = GdprContainerDependencies.class, modules = GdprContainerModule.class)
public interface GdprContainerComponent {

    void inject(GdprContainerFragment fragment);

    @Component.Factory
    interface Factory {
        GdprContainerComponent create(GdprContainerDependencies dependencies,
                                      @BindsInstance StateKeeper stateKeeper,
                                      @BindsInstance AppCompatActivity activity);
    }
}
