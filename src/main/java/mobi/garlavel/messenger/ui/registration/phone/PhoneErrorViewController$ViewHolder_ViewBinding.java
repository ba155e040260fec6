/*
 * Connects a PhoneErrorViewController.ViewHolder to its inflated layout. The constructor finds the
 * phone field and the error label under source and forwards the phone field's beforeTextChanged
 * events to the holder. It also fills the holder's colour, drawable and string fields from
 * resources. unbind undoes the view part and may run only once per binding.
 */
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
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class PhoneErrorViewController$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private PhoneErrorViewController.ViewHolder viewHolderTarget;
    /**
     * Kept so that unbind can detach exactly the watcher that was added here.
     */
    private View phoneNumberView;
    private TextWatcher phoneNumberWatcher;

    @UiThread
    public PhoneErrorViewController$ViewHolder_ViewBinding(PhoneErrorViewController.ViewHolder target, View source) {
        this.viewHolderTarget = target;
        View view = Utils.findRequiredView(source, R.id.phone_number,
                "field 'mPhoneNumber' and method 'onPhoneNumberBeforeTextChanged'");
        target.mPhoneNumber = Utils.castView(view, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
        phoneNumberView = view;
        // Only beforeTextChanged is forwarded, with its arguments unchanged; the other two
        // callbacks are empty because the holder handles only that event.
        phoneNumberWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onPhoneNumberBeforeTextChanged(p1, p2, p3, p4);
            }

            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneNumberWatcher);
        target.mRegistrationError = Utils.findRequiredViewAsType(source, R.id.registration_error,
                "field 'mRegistrationError'", TextView.class);
        // Colours, the drawable and the strings are resolved through the source view's context and
        // stored as plain values, so unbind leaves them in place.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mErrorColorDefault = ContextCompat.getColor(context, R.color.red_85);
        target.mErrorColorPressed = ContextCompat.getColor(context, R.color.red_alpha80);
        target.mErrorColorFocused = ContextCompat.getColor(context, R.color.red);
        target.mErrorUnderlineDrawable = ContextCompat.getDrawable(context, R.drawable.edit_text_underline_red_selector);
        target.mInvalidPhoneErrorString = resources.getString(R.string.messenger_confirm_error_invalid_phone);
        target.mDefaultErrorString = resources.getString(R.string.messenger_registration_error);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneErrorViewController.ViewHolder target = viewHolderTarget;
        // The target is copied to a local before the field is cleared; a second unbind throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Only the view fields are nulled. The watcher is removed from the phone field so
            // later edits no longer reach the released holder.
            viewHolderTarget = null;
            target.mPhoneNumber = null;
            target.mRegistrationError = null;
            ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberWatcher);
            phoneNumberWatcher = null;
            phoneNumberView = null;
        }
    }
}
