/*
 * Binds the shared row views of a CommonActivityHolder from its item view. It also wires debounced
 * click listeners on the avatar, nick and thumb to the holder's click methods. A required view
 * missing from the layout fails the binding with an exception naming the field. The clickable
 * views are kept so unbind can remove their listeners; unbind also nulls the holder's view fields
 * and may run only once.
 */
package mobi.garlavel.profile.myactivity.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the views all activity rows share; the bindings of the row types build on it.
 */
public class CommonActivityHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private CommonActivityHolder target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View avatarView;
    private View nickNameView;
    private View thumbView;

    @UiThread
    public CommonActivityHolder_ViewBinding(final CommonActivityHolder target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatarClick'");
        target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
        avatarView = view;
        // Debounced, so a burst of rapid taps does not deliver every click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        target.userIsBlocked = Utils.findRequiredView(source, R.id.userIsBlocked, "field 'userIsBlocked'");
        // The same local is reused for each view that gets a click listener.
        view = Utils.findRequiredView(source, R.id.nickName, "field 'mNickNameTextView' and method 'onNickClick'");
        target.mNickNameTextView = Utils.castView(view, R.id.nickName, "field 'mNickNameTextView'", TextView.class);
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNickClick();
            }
        });
        target.mEventTextView = Utils.findRequiredViewAsType(source, R.id.eventText, "field 'mEventTextView'", TextView.class);
        target.mEventIconImageView = Utils.findRequiredViewAsType(source, R.id.eventIcon, "field 'mEventIconImageView'", ImageView.class);
        target.mRepubIconView = Utils.findRequiredView(source, R.id.repubIcon, "field 'mRepubIconView'");
        view = Utils.findRequiredView(source, R.id.thumb, "field 'mContentImageView' and method 'onContentClick'");
        target.mContentImageView = Utils.castView(view, R.id.thumb, "field 'mContentImageView'", ImageView.class);
        thumbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonActivityHolder target = this.target;
        // A second unbind fails at once instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.userIsBlocked = null;
        target.mNickNameTextView = null;
        target.mEventTextView = null;
        target.mEventIconImageView = null;
        target.mRepubIconView = null;
        target.mContentImageView = null;

        // The listeners are removed so the views stop holding the holder through their click
        // callbacks.
        avatarView.setOnClickListener(null);
        avatarView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        thumbView.setOnClickListener(null);
        thumbView = null;
    }
}
