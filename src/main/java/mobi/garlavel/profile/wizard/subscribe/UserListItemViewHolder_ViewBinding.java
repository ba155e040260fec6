/*
 * Wires a user row's view fields and its two tap handlers, and detaches those handlers on unbind.
 * The subscribe button and the whole row each get a debouncing listener, which drops rapid
 * repeated taps. The button handles its own taps, so a button tap is not also a row tap. Both
 * listener views are kept so that unbind can detach them.
 */
package mobi.garlavel.profile.wizard.subscribe;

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
 * Binds the row's views; a tap on the row goes to onItemClicked, a tap on the subscribe button to
 * onSubscribeButtonClicked.
 */
public class UserListItemViewHolder_ViewBinding implements Unbinder {
    private UserListItemViewHolder target;

    private View rootView;
    private View subscribeButtonView;

    @UiThread
    public UserListItemViewHolder_ViewBinding(final UserListItemViewHolder target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.elementUserAvatar, "field 'avatar'", ImageView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.elementUserNickname, "field 'nickName'", TextView.class);
        target.verifiedUser = Utils.findRequiredView(source, R.id.elementUserVerifiedUser, "field 'verifiedUser'");
        target.subscribersCount = Utils.findRequiredViewAsType(source, R.id.elementUserSubscribersCount, "field 'subscribersCount'", TextView.class);
        target.smilesCount = Utils.findRequiredViewAsType(source, R.id.elementUserSmilesCount, "field 'smilesCount'", TextView.class);
        // The button is looked up once, then cast to ImageView for the field and reused for the
        // listener. The cast throws if the layout puts another view class under this id.
        View view = Utils.findRequiredView(source, R.id.elementUserSubscribeButton, "field 'subscribeButton' and method 'onSubscribeButtonClicked'");
        target.subscribeButton = Utils.castView(view, R.id.elementUserSubscribeButton, "field 'subscribeButton'", ImageView.class);
        // Kept so that unbind can clear this listener without a new lookup.
        subscribeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscribeButtonClicked();
            }
        });
        target.profileBlock = Utils.findRequiredView(source, R.id.elementUserProfileBlock, "field 'profileBlock'");
        // The source itself is the row, so a tap anywhere in it except the button reaches the item
        // handler.
        rootView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the check and the clearing act on one value. Calling unbind twice
        // throws.
        UserListItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners drops their captured holder, so a row view that outlives the
        // binding no longer calls an unbound holder.
        subscribeButtonView.setOnClickListener(null);
        subscribeButtonView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
