/*
 * Connects a ConfirmErrorViewController.ViewHolder to its layout. The constructor looks up each
 * required view under the source view and stores it in the holder's fields. It then attaches a
 * text watcher to the confirmation code field and a debounced click listener to the resend button,
 * and fills the holder's color, drawable and string fields from the source view's context. unbind
 * reverses the view side: it nulls the holder's view fields and removes both listeners. Only the
 * first call to unbind on an instance succeeds; a second one throws, because target is already
 * null.
 */
package mobi.garlavel.messenger.ui.registration.confirm;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class ConfirmErrorViewController$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, so the field also marks the binding as released.
   */
  private ConfirmErrorViewController.ViewHolder target;

  /**
   * Kept so unbind can remove the watcher from the same view after the holder's field has been
   * cleared.
   */
  private View confirmationCodeView;

  /**
   * The same watcher instance must be passed to removeTextChangedListener, so it is held here
   * rather than created inline.
   */
  private TextWatcher confirmationCodeTextWatcher;

  /**
   * Kept so unbind can clear the click listener even though the holder's mResendSmsButton is
   * nulled first.
   */
  private View resendSmsView;

  @UiThread
  public ConfirmErrorViewController$ViewHolder_ViewBinding(
      final ConfirmErrorViewController.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string names the field and both methods that depend on this view; it only
    // serves as text for the failure message when the view is missing.
    view = Utils.findRequiredView(source, R.id.confirmation_code, "field 'mConfirmationCode', method 'onConfirmationCodeBeforeTextChanged', and method 'onConfirmationCodeAfterTextChanged'");
    target.mConfirmationCode = Utils.castView(view, R.id.confirmation_code, "field 'mConfirmationCode'", EditText.class);
    confirmationCodeView = view;
    // Only the before and after callbacks forward to the holder. Each edit therefore reaches it
    // twice: first to drop any error styling, then to enable or disable the toolbar action.
    confirmationCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.onConfirmationCodeBeforeTextChanged(s, start, count, after);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onConfirmationCodeAfterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(confirmationCodeTextWatcher);
    target.mConfirmDiscription = Utils.findRequiredViewAsType(source, R.id.confirmation_description, "field 'mConfirmDiscription'", TextView.class);
    target.mConfirmSmsReminder = Utils.findRequiredViewAsType(source, R.id.confirmation_sms_reminder, "field 'mConfirmSmsReminder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmation_resend_sms, "field 'mResendSmsButton' and method 'onResendClicked'");
    target.mResendSmsButton = view;
    resendSmsView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap produces one
    // resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendClicked();
      }
    });
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);

    // Colors and the drawable go through ContextCompat, which resolves them against the context's
    // theme; strings come straight from Resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mErrorColorDefault = ContextCompat.getColor(context, R.color.red_85);
    target.mErrorColorPressed = ContextCompat.getColor(context, R.color.red_alpha80);
    target.mErrorColorFocused = ContextCompat.getColor(context, R.color.red);
    target.mDefaultDescriptionColor = ContextCompat.getColor(context, R.color.white_40);
    target.mErrorUnderlineDrawable = ContextCompat.getDrawable(context, R.drawable.edit_text_underline_red_selector);
    target.mInvalidCodeErrorString = res.getString(R.string.messenger_confirm_error_invalid_code);
    target.mInvalidPhoneErrorString = res.getString(R.string.messenger_confirm_error_invalid_phone);
    target.mDefaultErrorString = res.getString(R.string.messenger_confirm_error);
    target.mComfirmSmsReminderString = res.getString(R.string.messenger_confirm_sms_reminder);
    target.mDefaultDescriptionString = res.getString(R.string.messenger_confirm_phone_description);
    target.mGeneralError = res.getString(R.string.error_webapps_general);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmErrorViewController.ViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise hit a null resendSmsView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the colors, drawable and strings stay on the holder.
    target.mConfirmationCode = null;
    target.mConfirmDiscription = null;
    target.mConfirmSmsReminder = null;
    target.mResendSmsButton = null;
    target.mPhoneNumber = null;

    ((TextView) confirmationCodeView).removeTextChangedListener(confirmationCodeTextWatcher);
    confirmationCodeTextWatcher = null;
    confirmationCodeView = null;
    // Clearing the click listener drops the anonymous listener, which holds a reference to target.
    resendSmsView.setOnClickListener(null);
    resendSmsView = null;
  }
}
