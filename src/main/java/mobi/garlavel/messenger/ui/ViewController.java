package mobi.garlavel.messenger.ui;

import androidx.lifecycle.ViewModel;

/**
 * Binds a part of a screen to the view model of its container, from attach until detach; attach
 * also takes the data the part shows.
 */
public abstract class ViewController<VM extends ViewModel, D> {

    public abstract void attach(ViewModelContainer<VM> container, D data);

    public abstract void detach();
}
