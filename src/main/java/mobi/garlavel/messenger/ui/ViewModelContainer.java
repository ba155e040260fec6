package mobi.garlavel.messenger.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * A screen part (fragment, activity, list item) that view controllers attach to: it gives them its
 * view, its view model, and the lifecycle their LiveData observers follow.
 */
public interface ViewModelContainer<VM extends ViewModel> extends LifecycleOwner {

    View getView();

    VM getViewModel();
}
