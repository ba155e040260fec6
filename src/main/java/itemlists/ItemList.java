package itemlists;

/**
 * A list of items read by position.
 */
public interface ItemList<T> {

    T getItem(int position);
}
