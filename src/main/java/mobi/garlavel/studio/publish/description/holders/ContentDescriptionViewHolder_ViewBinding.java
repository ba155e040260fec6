/*
 * Wires the holder's EmojiEditText. The constructor finds the field, stores it on the holder, and
 * adds a TextWatcher whose only non-empty callback passes the edited text to the holder's
 * afterTextChanged. The watcher is kept so unbind can remove exactly that listener.
 */
package mobi.garlavel.studio.publish.description.holders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Fills ContentDescriptionViewHolder's text field and reports its changes after they are made (the ButterKnife
 * processor is not served); each instance can be unbound once.
 */
public class ContentDescriptionViewHolder_ViewBinding implements Unbinder {

    private ContentDescriptionViewHolder target;

    private EmojiEditText field;

    /**
     * Removing a listener needs this same instance; a new TextWatcher would not match and the old
     * one would stay attached.
     */
    private TextWatcher watcher;

    @UiThread
    public ContentDescriptionViewHolder_ViewBinding(final ContentDescriptionViewHolder target, View source) {
        this.target = target;
        field = Utils.findRequiredViewAsType(source, R.id.contentDescription, "field 'contentDescription' and method 'afterTextChanged'", EmojiEditText.class);
        target.contentDescription = field;
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including text set from code, with the field's whole
                // current Editable rather than just the changed part.
                target.afterTextChanged(editable);
            }
        };
        field.addTextChangedListener(watcher);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws. After the first, edits no longer reach the holder, though the
        // holder keeps its field reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        field.removeTextChangedListener(watcher);
        field = null;
        watcher = null;
    }
}
