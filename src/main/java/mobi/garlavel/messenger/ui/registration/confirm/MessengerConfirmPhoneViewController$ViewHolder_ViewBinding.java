package mobi.garlavel.messenger.ui.registration.confirm;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the code screen view holder's views and its toolbar title string.
 */
public class MessengerConfirmPhoneViewController$ViewHolder_ViewBinding implements Unbinder {
    private MessengerConfirmPhoneViewController.ViewHolder viewHolderTarget;

    @UiThread
    public MessengerConfirmPhoneViewController$ViewHolder_ViewBinding(MessengerConfirmPhoneViewController.ViewHolder target, View source) {
        this.viewHolderTarget = target;
        target.mConfirmationCode = Utils.findRequiredViewAsType(source, R.id.confirmation_code,
                "field 'mConfirmationCode'", EditText.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number,
                "field 'mPhoneNumber'", TextView.class);
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mToolbarTitleString = resources.getString(R.string.messenger_confirm_toolbar_title);
    }

    /**
     * Calling this a second time throws. The resolved string stays on the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        MessengerConfirmPhoneViewController.ViewHolder target = viewHolderTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        viewHolderTarget = null;
        target.mConfirmationCode = null;
        target.mPhoneNumber = null;
    }
}
