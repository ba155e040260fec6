package mobi.garlavel.messenger.ui.registration.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.messenger.ui.ViewModelContainer;

/**
 * The phone number step of the messenger registration. Its view model lives in the activity, so
 * the code screen that follows sees the number sent here.
 */
public class MessengerRegistrationFragment extends ToolbarFragment implements ViewModelContainer<MessengerRegistrationViewModel> {

	@Inject
	MessengerRegistrationViewController mMessengerRegistrationViewController;
	@Inject
	PhoneErrorViewController mPhoneErrorViewController;
	@Inject
	ViewModelProvider.Factory mViewModelFactory;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_messenger_registration, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mMessengerRegistrationViewController.attach(this);
		mPhoneErrorViewController.attach(this);
	}

	@Override
	public void onDestroyView() {
		mPhoneErrorViewController.detach();
		mMessengerRegistrationViewController.detach();
		super.onDestroyView();
	}

	@Override
	public MessengerRegistrationViewModel getViewModel() {
		return new ViewModelProvider(requireActivity(), mViewModelFactory).get(MessengerRegistrationViewModel.class);
	}
}
