package viewmodels;

/**
 * A screen that owns a view model and hands it out.
 */
public interface ViewModelHolder<T> {
    T getViewModel();
}
