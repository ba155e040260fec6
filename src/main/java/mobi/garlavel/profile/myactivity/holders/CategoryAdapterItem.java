package mobi.garlavel.profile.myactivity.holders;

import mobi.garlavel.gallery.common.AdapterItem;

/**
 * The adapter item of a {@link Category} header row (view type -3).
 */
public class CategoryAdapterItem extends AdapterItem {
    public static final int VIEW_TYPE = -3;

    private final Category category;

    public CategoryAdapterItem(Category category) {
        super(category, VIEW_TYPE);
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
