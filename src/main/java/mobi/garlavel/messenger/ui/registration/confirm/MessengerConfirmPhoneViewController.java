/*
 * Drives the screen where the user enters the SMS confirmation code. attach requires a non-empty
 * "phoneNumber" argument, binds views, and sets up the toolbar with a proceed action that sends
 * the typed code. It also registers a keyboard listener, focuses the code field and shows the
 * keyboard, then observes the confirm-phone stream. On that stream, success stores the phone value
 * in the session user info and navigates back; loading disables the action and shows a delayed
 * progress dialog; any other state re-enables the action. detach removes the listener, detaches
 * the toolbar and unbinds the views.
 */
package mobi.garlavel.messenger.ui.registration.confirm;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;

import co.milavia.bricks.Assert;

import javax.inject.Inject;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.R;
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.messenger.ui.ViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.messenger.ui.common.ProgressDialogController;
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel;
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator;
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.viewholder.ViewHolderExtensionsKt;

@FragmentScope
public class MessengerConfirmPhoneViewController extends ViewController<MessengerRegistrationViewModel, Bundle> {

	private final KeyboardController keyboardController;
	private final ProgressDialogController progressDialogController;
	private final MessengerRegistrationToolbarController toolbarController;
	private final MessengerRegistrationNavigator navigator;

	@Nullable
	private MessengerRegistrationViewModel viewModel;

	@Nullable
	private ViewHolder viewHolder;

	@Inject
	public MessengerConfirmPhoneViewController(KeyboardController keyboardController, ProgressDialogController progressDialogController,
			MessengerRegistrationToolbarController toolbarController, MessengerRegistrationNavigator navigator) {
		this.keyboardController = keyboardController;
		this.progressDialogController = progressDialogController;
		this.toolbarController = toolbarController;
		this.navigator = navigator;
	}

	private void onConfirmResource(Resource confirmPhoneResource) {
		// A null resource is ignored and leaves the dialog and action state unchanged.
		if (confirmPhoneResource == null) {
			return;
		}

		if (Resource.isSuccessWithData(confirmPhoneResource)) {
			// The phone value comes from the phone LiveData, not from the confirm resource, whose
			// own data is not read here.
			String phoneResource = Resource.getValue(viewModel.getPhoneLiveData());
			// The session's account shows the verified number (the phone settings read it).
			AuthSessionManager.getSession().getUserInfo().phone = phoneResource;
			navigator.goBackAfterPhoneConfirmation(phoneResource);
			progressDialogController.hideDialog();
		} else if (Resource.isLoading(confirmPhoneResource)) {
			toolbarController.setActionViewEnabled(false);
			progressDialogController.showDelayDialog();
		} else {
			// Any state other than success-with-data or loading lands here. The action is
			// re-enabled regardless of whether the code field has text.
			toolbarController.setActionViewEnabled(true);
			progressDialogController.hideDialog();
		}
	}

	/**
	 * Clears focus from the code field when the keyboard closes. It dereferences viewHolder, so it
	 * is registered in attach after viewHolder is set and removed in detach before viewHolder is
	 * nulled.
	 */
	private final KeyboardController.IKeyboardListener keyboardListener = new KeyboardController.IKeyboardListener() {
		@Override
		public void onKeyboardChanged(boolean isOpen, boolean fromOutside, int keyboardHeight, int lectureBoardHeight) {
			if (!isOpen) {
				viewHolder.mConfirmationCode.clearFocus();
			}
		}
	};

	private final View.OnClickListener sendCodeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// getCode trims surrounding whitespace, so a code typed with stray spaces is sent
			// without them.
			viewModel.sendCode(viewHolder.getCode());
		}
	};

	@Override
	public void detach() {
		// The keyboard listener is removed first so it cannot fire after viewHolder becomes null
		// below.
		keyboardController.removeListener(keyboardListener);
		toolbarController.detach();
		ViewHolderExtensionsKt.safeUnbind(viewHolder);
		viewModel = null;
		viewHolder = null;
	}

	@Override
	public void attach(final ViewModelContainer<MessengerRegistrationViewModel> viewModelContainer, Bundle args) {
		String phoneNumber = args.getString("phoneNumber");
		// Assert.fail reports the empty number; the code does not return here, so execution
		// continues with the empty value.
		if (TextUtils.isEmpty(phoneNumber)) {
			Assert.fail("Phone number is empty!");
		}
		viewModel = viewModelContainer.getViewModel();
		viewHolder = new ViewHolder(viewModelContainer.getView());
		toolbarController.attach(viewHolder.getView());
		toolbarController.setTitle(viewHolder.mToolbarTitleString, true);
		toolbarController.initActionView(R.string.onboarding_sections_guide_proceed_btn, sendCodeClickListener, false);
		keyboardController.addListener(keyboardListener);

		viewHolder.mPhoneNumber.setText(phoneNumber);

		// Cleared before observing, because LiveData delivers its current value to a new observer
		// immediately. Whatever remains after clearing reaches onConfirmResource at once.
		viewModel.clearConfirmPhoneData();
		viewModel.getConfirmPhoneLiveData().observe(viewModelContainer, this::onConfirmResource);
		viewHolder.mConfirmationCode.requestFocus();
		// Focus is requested first so the keyboard opens for the code field.
		keyboardController.showKeyboard(viewHolder.mConfirmationCode);
	}

	protected class ViewHolder extends BaseControllerViewHolder {
		@BindString(R.string.messenger_confirm_toolbar_title) String mToolbarTitleString;
		@BindView(R.id.confirmation_code) EditText mConfirmationCode;
		@BindView(R.id.phone_number) TextView mPhoneNumber;

		public ViewHolder(View rootView) {
			super(rootView);
		}

		public String getCode() {
			Editable editable = mConfirmationCode.getEditableText();
			// The text is trimmed, so leading and trailing spaces do not reach sendCode.
			return editable.toString().trim();
		}
	}
}
