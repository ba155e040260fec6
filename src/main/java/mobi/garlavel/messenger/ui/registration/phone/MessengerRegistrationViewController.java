package mobi.garlavel.messenger.ui.registration.phone;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnTextChanged;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.messenger.ui.common.ProgressDialogController;
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator;
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController;
import mobi.garlavel.util.viewholder.ViewHolderExtensionsKt;

/**
 * Drives number entry on the registration screen: the toolbar action sends the number, progress
 * shows while it is sent, and once the SMS is on its way the code screen opens.
 */
@FragmentScope
public class MessengerRegistrationViewController extends SimpleViewController<MessengerRegistrationViewModel> {

	private final ProgressDialogController progressDialogController;
	private final MessengerRegistrationToolbarController toolbarController;
	private final MessengerRegistrationNavigator navigator;

	@Nullable
	private MessengerRegistrationViewModel viewModel;

	@Nullable
	private ViewHolder viewHolder;

	// Whether a number sent from this screen still waits for its result; the result kept in the
	// LiveData is handed again when the screen comes back, and opens nothing then.
	private boolean phoneSent;

	private final Observer<Resource<String>> phoneObserver = this::onPhoneResource;

	@Inject
	public MessengerRegistrationViewController(ProgressDialogController progressDialogController,
			MessengerRegistrationToolbarController toolbarController, MessengerRegistrationNavigator navigator) {
		this.progressDialogController = progressDialogController;
		this.toolbarController = toolbarController;
		this.navigator = navigator;
	}

	private final View.OnClickListener sendPhoneClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			phoneSent = true;
			viewModel.sendPhone(viewHolder.getPhone());
		}
	};

	@Override
	public void attach(ViewModelContainer<MessengerRegistrationViewModel> container) {
		viewModel = container.getViewModel();
		viewHolder = new ViewHolder(container.getView());
		toolbarController.attach(viewHolder.getView());
		toolbarController.setTitle(viewHolder.mToolbarTitleString, false);
		toolbarController.initActionView(R.string.onboarding_sections_guide_proceed_btn, sendPhoneClickListener,
				!TextUtils.isEmpty(viewHolder.getPhone()));
		viewModel.getPhoneLiveData().observe(container, phoneObserver);
	}

	@Override
	public void detach() {
		toolbarController.detach();
		ViewHolderExtensionsKt.safeUnbind(viewHolder);
		if (viewModel != null) {
			viewModel.getPhoneLiveData().removeObserver(phoneObserver);
		}
		viewModel = null;
		viewHolder = null;
	}

	private void onPhoneResource(@Nullable Resource<String> phoneResource) {
		if (phoneResource == null || viewHolder == null) {
			return;
		}
		if (Resource.isLoading(phoneResource)) {
			toolbarController.setActionViewEnabled(false);
			progressDialogController.showDelayDialog();
		} else if (Resource.isSuccessWithData(phoneResource)) {
			progressDialogController.hideDialog();
			toolbarController.setActionViewEnabled(true);
			// Only the number typed on this screen opens the code screen, not a resend from there.
			if (phoneSent && phoneResource.data.equals(viewHolder.getPhone())) {
				phoneSent = false;
				navigator.openConfirmScreen(phoneResource.data);
			}
		} else {
			progressDialogController.hideDialog();
			toolbarController.setActionViewEnabled(true);
		}
	}

	protected class ViewHolder extends BaseControllerViewHolder {
		@BindString(R.string.messenger_registration_toolbar_title) String mToolbarTitleString;
		@BindView(R.id.phone_number) EditText mPhoneNumber;

		public ViewHolder(View rootView) {
			super(rootView);
		}

		public String getPhone() {
			return mPhoneNumber.getText().toString().trim();
		}

		@OnTextChanged(value = R.id.phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
		void onPhoneNumberAfterTextChanged(Editable editable) {
			toolbarController.setActionViewEnabled(!TextUtils.isEmpty(editable));
		}
	}
}
