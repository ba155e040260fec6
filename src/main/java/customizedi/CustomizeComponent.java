package customizedi;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;

import dagger.BindsInstance;
import dagger.Component;

import mobi.garlavel.gdpr.ui.customize.platform.CustomizeFragment;

/**
 * Graph of the GDPR customize screen, built by the fragment from the app's dependencies and the
 * instance keeper that outlives its configuration changes.
 */
@Component(dependencies = CustomizeDependencies.class, modules = CustomizeModule.class)
public interface CustomizeComponent {

    void inject(CustomizeFragment fragment);

    @Component.Factory
    interface Factory {
        CustomizeComponent create(CustomizeDependencies dependencies,
                                  @BindsInstance InstanceKeeper instanceKeeper);
    }
}
