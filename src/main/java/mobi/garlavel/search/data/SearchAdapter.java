package mobi.garlavel.search.data;

/**
 * The list adapter of a search screen: the first page of results replaces its data, later pages
 * are added to it.
 */
public interface SearchAdapter<T> {

    int getItemCount();

    void updateData(T data);

    void addData(T data);
}
