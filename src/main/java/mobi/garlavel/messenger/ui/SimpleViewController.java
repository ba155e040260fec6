package mobi.garlavel.messenger.ui;

import androidx.lifecycle.ViewModel;

/**
 * Binds a part of a screen to the view model of its container, from attach until detach.
 */
public abstract class SimpleViewController<VM extends ViewModel> {

    public abstract void attach(ViewModelContainer<VM> container);

    public abstract void detach();
}
