package rl;

import android.view.View;

/**
 * Binds the item at a position into a view and releases it again; prepare is called before a
 * round of binds.
 */
public interface ItemBinder {

    void bind(View view, int position);

    void prepare();

    void unbind(View view, int position);
}
