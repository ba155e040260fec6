/*
 * Shows error and resend-SMS state on the phone confirmation screen. attach builds a ViewHolder
 * over the container's view and observes two LiveData streams. An error on the confirm stream
 * shows a message chosen by error code. On the phone stream, an error shows the server's
 * description, and a success restarts the resend countdown and resets the code input. The code
 * field keeps its error look until the next edit, when errorCleared triggers a restore of the
 * saved default colors and background. A countdown whose length comes from ResendSmsTimeController
 * keeps the resend button hidden until it finishes; detach unbinds the holder, which cancels that
 * countdown.
 */
package mobi.garlavel.messenger.ui.registration.confirm;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.messenger.backend.errors.MessengerException;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.messenger.repository.livedata.StatusUtils;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.messenger.ui.common.CustomCountDownTimer;
import mobi.garlavel.messenger.ui.registration.ResendSmsTimeController;
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel;
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator;
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController;
import mobi.garlavel.messenger.ui.utils.ColorUtils;
import mobi.garlavel.util.viewholder.ViewHolderExtensionsKt;

@FragmentScope
public class ConfirmErrorViewController extends SimpleViewController<MessengerRegistrationViewModel> {

	private final MessengerRegistrationToolbarController toolbarController;
	private final ResendSmsTimeController resendSmsTimeController;
	private final MessengerRegistrationNavigator navigator;

	/**
	 * Set in attach and nulled in detach. onResendClicked dereferences it without a check, so
	 * resend clicks are only valid between the two calls.
	 */
	@Nullable
	private MessengerRegistrationViewModel viewModel;

	/**
	 * Created in attach and nulled in detach; both observers call into it directly, so they rely
	 * on it being set while they receive values.
	 */
	@Nullable
	private ConfirmErrorViewController.ViewHolder viewHolder;

	@Inject
	public ConfirmErrorViewController(MessengerRegistrationToolbarController toolbarController, ResendSmsTimeController resendSmsTimeController, MessengerRegistrationNavigator navigator) {
		this.toolbarController = toolbarController;
		this.resendSmsTimeController = resendSmsTimeController;
		this.navigator = navigator;
	}

	@Override
	public void attach(final ViewModelContainer<MessengerRegistrationViewModel> viewModelContainer) {
		viewModel = viewModelContainer.getViewModel();
		viewHolder = new ConfirmErrorViewController.ViewHolder(viewModelContainer.getView());

		// The container is passed as the lifecycle owner, so both observers follow its lifecycle.
		viewModel.getConfirmPhoneLiveData().observe(viewModelContainer, new ConfirmStatusObserver());
		viewModel.getPhoneLiveData().observe(viewModelContainer, new PhoneStatusObserver());
	}

	@Override
	public void detach() {
		viewModel = null;
		// Unbinding the holder goes through ViewHolder.unbind, which cancels the resend timer
		// before the views are released.
		ViewHolderExtensionsKt.safeUnbind(viewHolder);
		viewHolder = null;
	}

	/**
	 * Only error resources are handled here. MessengerConfirmPhoneViewController observes the same
	 * LiveData for success and loading.
	 */
	private class ConfirmStatusObserver implements Observer<Resource<String>> {
		@Override
		public void onChanged(@Nullable Resource<String> phoneNumberResource) {
			if (Resource.isError(phoneNumberResource)) {
				viewHolder.showInvalidCodeError(phoneNumberResource);
			}
		}
	}

	/**
	 * Error and success are checked independently; a resource that matches neither check leaves
	 * the screen unchanged.
	 */
	private class PhoneStatusObserver implements Observer<Resource<String>> {

		@Override
		public void onChanged(Resource<String> stringResource) {
			if (Resource.isError(stringResource)) {
				viewHolder.showErrorDescription(stringResource);
			}

			if (Resource.isSuccess(stringResource)) {
				viewHolder.onSmsResent();
			}
		}
	}

	/**
	 * An inner class, so it reaches the controller's resendSmsTimeController, toolbarController
	 * and viewModel. Besides views and resources it owns the view-side state: errorCleared and the
	 * resend timer.
	 */
	protected class ViewHolder extends BaseControllerViewHolder {

		@BindView(R.id.confirmation_code) EditText mConfirmationCode;
		@BindView(R.id.confirmation_description) TextView mConfirmDiscription;
		@BindString(R.string.messenger_confirm_sms_reminder) String mComfirmSmsReminderString;
		@BindView(R.id.confirmation_sms_reminder) TextView mConfirmSmsReminder;
		@BindView(R.id.confirmation_resend_sms) View mResendSmsButton;

		@BindView(R.id.phone_number) TextView mPhoneNumber;

		@BindColor(R.color.red_85) int mErrorColorDefault;
		@BindColor(R.color.red_alpha80) int mErrorColorPressed;
		@BindColor(R.color.red) int mErrorColorFocused;
		@BindColor(R.color.white_40) int mDefaultDescriptionColor;

		@BindDrawable(R.drawable.edit_text_underline_red_selector) Drawable mErrorUnderlineDrawable;

		@BindString(R.string.messenger_confirm_error_invalid_code) String mInvalidCodeErrorString;
		@BindString(R.string.messenger_confirm_error_invalid_phone) String mInvalidPhoneErrorString;
		@BindString(R.string.messenger_confirm_error) String mDefaultErrorString;
		@BindString(R.string.messenger_confirm_phone_description) String mDefaultDescriptionString;
		@BindString(R.string.error_webapps_general) String mGeneralError;

		/**
		 * True while the code field shows its default look, and false after either error method
		 * has styled it. It starts true because the field starts without error styling.
		 */
		private boolean errorCleared = true;

		/**
		 * Updates the reminder text on each tick and, when the timer finishes, swaps the reminder
		 * for the resend button. Start and cancel need no action.
		 */
		private final CustomCountDownTimer.CountDownTimerListener countDownListener = new CustomCountDownTimer.CountDownTimerListener() {
			@Override
			public void onFinished() {
				mConfirmSmsReminder.setVisibility(View.GONE);
				mResendSmsButton.setVisibility(View.VISIBLE);
			}

			@Override
			public void onTick(long timeInMillis) {
				// Integer division truncates, so 4999 ms left is shown as 4 seconds.
				setConfirmSmsReminderCountDown((int) (timeInMillis / 1000));
			}

			@Override
			public void onStart() {
				// do nothing
			}

			@Override
			public void onCancel() {
				// do nothing
			}
		};

		/**
		 * Field initializers run after super(rootView) returns and before the rest of the
		 * constructor. These three therefore read mConfirmationCode and the colors as they stand
		 * then. The defaults are captured before any error styling, so resetCodeInput can restore
		 * them.
		 */
		private final ColorStateList errorTextColors = ColorUtils.createColorStateList(mErrorColorDefault, mErrorColorPressed, mErrorColorFocused);
		private final ColorStateList defaultTextColors = mConfirmationCode.getTextColors();
		private final Drawable defaultBackground = mConfirmationCode.getBackground();

		/**
		 * Null until the first startResendSmsTimer; replaced by each later call.
		 */
		@Nullable
		private CustomCountDownTimer resendSmsTimer;

		public ViewHolder(View rootView) {
			super(rootView);
			// If an SMS error time is recorded, the countdown resumes for the remaining time;
			// otherwise the resend button is available at once.
			if (resendSmsTimeController.hasSmsConfirmationError()) {
				startResendSmsTimer(resendSmsTimeController.getRestOfTime());
			} else {
				mConfirmSmsReminder.setVisibility(View.GONE);
				mResendSmsButton.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Restores the saved look and empties the field.
		 */
		private void resetCodeInput() {
			mConfirmationCode.setTextColor(defaultTextColors);
			mConfirmationCode.setBackground(defaultBackground);
			// Set before setText(null), because setText fires beforeTextChanged. With the flag
			// already true, that callback does not re-enter resetCodeInput. The emptying also
			// fires afterTextChanged, which disables the toolbar action.
			errorCleared = true;
			mConfirmationCode.setText(null);
		}

		void showInvalidCodeError(Resource<?> resource) {
			// Without a MessengerException the method returns early and the UI keeps its current
			// state.
			MessengerException messengerException = StatusUtils.getErrorExtra(resource);
			if (messengerException == null) {
				return;
			}

			mConfirmationCode.setTextColor(errorTextColors);
			mConfirmationCode.setBackground(mErrorUnderlineDrawable);

			// The description gets only the single focused error color, while the code field gets
			// the full state list built from all three.
			mConfirmDiscription.setTextColor(mErrorColorFocused);
			// NETWORK_ERROR_400 selects the invalid-code text and NETWORK_ERROR_403 the
			// invalid-phone text; every other code falls back to mDefaultErrorString.
			switch (messengerException.getErrorCode()) {
				case NETWORK_ERROR_400:
					mConfirmDiscription.setText(mInvalidCodeErrorString);
					break;
				case NETWORK_ERROR_403:
					mConfirmDiscription.setText(mInvalidPhoneErrorString);
					break;
				default:
					mConfirmDiscription.setText(mDefaultErrorString);
			}
			errorCleared = false;
		}

		/**
		 * Besides cancelling, it clears the listener so the old timer no longer points at this
		 * holder's countDownListener.
		 */
		public void cancelResendSmsTimer() {
			if (resendSmsTimer != null) {
				resendSmsTimer.cancel();
				resendSmsTimer.setCountDownTimerListener(null);
			}
		}

		void showErrorDescription(Resource<?> resource) {
			MessengerException messengerException = StatusUtils.getErrorExtra(resource);
			if (messengerException == null) {
				return;
			}

			mConfirmationCode.setTextColor(errorTextColors);
			mConfirmationCode.setBackground(mErrorUnderlineDrawable);

			mConfirmDiscription.setTextColor(mErrorColorFocused);
			// A null description falls back to mGeneralError instead of showing nothing.
			String description = messengerException.getErrorDescription();
			if (description != null) {
				mConfirmDiscription.setText(messengerException.getErrorDescription());
			} else {
				mConfirmDiscription.setText(mGeneralError);
			}
			errorCleared = false;
		}

		/**
		 * Order matters: the send time is recorded first so getRestOfTime measures from this
		 * resend. The countdown then starts and shows the reminder, and the button is hidden.
		 * Finally the input is reset and the default description and color return.
		 */
		void onSmsResent() {
			resendSmsTimeController.updateLastSmsErrorTime();
			startResendSmsTimer(resendSmsTimeController.getRestOfTime());
			mResendSmsButton.setVisibility(View.GONE);
			resetCodeInput();
			mConfirmDiscription.setText(mDefaultDescriptionString);
			mConfirmDiscription.setTextColor(mDefaultDescriptionColor);
		}

		@OnTextChanged(value = R.id.confirmation_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
		void onConfirmationCodeAfterTextChanged(Editable editable) {
			// TextUtils.isEmpty treats null as empty, so the action is enabled only when at least
			// one character is present.
			toolbarController.setActionViewEnabled(!TextUtils.isEmpty(editable));
		}

		@OnTextChanged(value = R.id.confirmation_code, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
		void onConfirmationCodeBeforeTextChanged(CharSequence s, int start, int count, int after) {
			// The first edit after an error restores the default look and empties the field; the
			// description keeps the error text until onSmsResent runs.
			if (!errorCleared) {
				resetCodeInput();
			}
		}

		@OnClick(R.id.confirmation_resend_sms)
		void onResendClicked() {
			// The resend button is GONE while a countdown runs, so this fires only after
			// onFinished or when no error time was recorded.
			viewModel.sendPhone(mPhoneNumber.getText().toString());
		}

		/**
		 * Shows the number of seconds left before the SMS can be resent
		 *
		 * @param count seconds left
		 */
		public void setConfirmSmsReminderCountDown(int count) {
			// count is the single format argument; with 30 seconds left, 30 is substituted into
			// the reminder string.
			String text = String.format(mComfirmSmsReminderString, count);
			mConfirmSmsReminder.setText(text);
		}

		public void startResendSmsTimer(long restOfTimeMillis) {
			// Cancelling first ensures at most one timer drives countDownListener.
			cancelResendSmsTimer();

			// The timer runs for restOfTimeMillis and ticks every 1000 ms, which matches the
			// whole-second display in onTick.
			resendSmsTimer = new CustomCountDownTimer(restOfTimeMillis, 1000);
			resendSmsTimer.setCountDownTimerListener(countDownListener);
			resendSmsTimer.start();
			mConfirmSmsReminder.setVisibility(View.VISIBLE);
		}

		@Override
		public void unbind() {
			// The timer is cancelled before super.unbind, so no tick writes to views after they
			// are released.
			cancelResendSmsTimer();
			super.unbind();
		}
	}
}
