package holders;

/**
 * The view holder of a content page of the gallery.
 */
public interface ContentViewHolder {
}
