package mobi.garlavel.messenger.ui.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

/**
 * Gives the view models that live as long as the activity, shared by all of its screens.
 */
@ActivityScope
public class ActivityViewModelContainer {

    private final FragmentActivity activity;

    @Inject
    public ActivityViewModelContainer(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(activity).get(modelClass);
    }
}
