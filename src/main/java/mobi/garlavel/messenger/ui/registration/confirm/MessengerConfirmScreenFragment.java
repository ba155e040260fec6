package mobi.garlavel.messenger.ui.registration.confirm;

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
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel;

/**
 * The code step of the messenger registration. The number comes in the "phoneNumber" argument;
 * the view model is the activity's, shared with the number screen.
 */
public class MessengerConfirmScreenFragment extends ToolbarFragment implements ViewModelContainer<MessengerRegistrationViewModel> {

	@Inject
	MessengerConfirmPhoneViewController mMessengerConfirmViewController;
	@Inject
	ViewModelProvider.Factory mViewModelFactory;
	@Inject
	ConfirmErrorViewController mErrorViewController;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_messenger_confirm, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mMessengerConfirmViewController.attach(this, getArguments());
		mErrorViewController.attach(this);
	}

	@Override
	public void onDestroyView() {
		mErrorViewController.detach();
		mMessengerConfirmViewController.detach();
		super.onDestroyView();
	}

	@Override
	public MessengerRegistrationViewModel getViewModel() {
		return new ViewModelProvider(requireActivity(), mViewModelFactory).get(MessengerRegistrationViewModel.class);
	}
}
