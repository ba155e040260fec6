package mobi.garlavel.messenger.ui.registration.phone;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the number screen view holder's field and title string, and routes afterTextChanged to
 * onPhoneNumberAfterTextChanged.
 */
public class MessengerRegistrationViewController$ViewHolder_ViewBinding implements Unbinder {
    private MessengerRegistrationViewController.ViewHolder viewHolderTarget;
    private View phoneNumberView;
    private TextWatcher phoneNumberWatcher;

    @UiThread
    public MessengerRegistrationViewController$ViewHolder_ViewBinding(MessengerRegistrationViewController.ViewHolder target, View source) {
        this.viewHolderTarget = target;
        View view = Utils.findRequiredView(source, R.id.phone_number,
                "field 'mPhoneNumber' and method 'onPhoneNumberAfterTextChanged'");
        target.mPhoneNumber = Utils.castView(view, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
        phoneNumberView = view;
        phoneNumberWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            public void afterTextChanged(Editable p1) {
                target.onPhoneNumberAfterTextChanged(p1);
            }
        };
        ((TextView) view).addTextChangedListener(phoneNumberWatcher);
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mToolbarTitleString = resources.getString(R.string.messenger_registration_toolbar_title);
    }

    /**
     * Calling this a second time throws. The resolved string stays on the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        MessengerRegistrationViewController.ViewHolder target = viewHolderTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        viewHolderTarget = null;
        target.mPhoneNumber = null;
        ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberWatcher);
        phoneNumberWatcher = null;
        phoneNumberView = null;
    }
}
