package mobi.garlavel.messenger.ui.registration.phone;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import mobi.garlavel.messenger.backend.errors.MessengerException;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.rest.FunCorpRestErrorException;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;

/**
 * The state of the phone registration, shared by the number screen and the code screen of one
 * activity: the number sent (phone LiveData) and the result of the code check (confirm LiveData).
 * A failure carries a MessengerException, read through StatusUtils.getErrorExtra.
 */
public class MessengerRegistrationViewModel extends ViewModel {

	private final Gson gson;
	private final CompositeDisposable disposables = new CompositeDisposable();
	private final MutableLiveData<Resource<String>> phoneLiveData = new MutableLiveData<>();
	private final MutableLiveData<Resource<String>> confirmPhoneLiveData = new MutableLiveData<>();

	@Inject
	public MessengerRegistrationViewModel(Gson gson) {
		this.gson = gson;
	}

	public LiveData<Resource<String>> getPhoneLiveData() {
		return phoneLiveData;
	}

	public LiveData<Resource<String>> getConfirmPhoneLiveData() {
		return confirmPhoneLiveData;
	}

	/**
	 * Asks the server to send a confirmation SMS to the number. On success the phone LiveData holds
	 * the number.
	 */
	public void sendPhone(String phone) {
		phoneLiveData.setValue(Resource.loading(phone));
		disposables.add(GarlaVelRestRequestRx.Account.INSTANCE.putPhone(phone)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> phoneLiveData.setValue(Resource.success(phone)),
						throwable -> phoneLiveData.setValue(Resource.error(phone, toMessengerException(throwable)))));
	}

	/**
	 * Sends the code from the SMS. On success the confirm LiveData holds the code.
	 */
	public void sendCode(String code) {
		confirmPhoneLiveData.setValue(Resource.loading(code));
		disposables.add(GarlaVelRestRequestRx.Account.INSTANCE.confirmPhone(code)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> confirmPhoneLiveData.setValue(Resource.success(code)),
						throwable -> confirmPhoneLiveData.setValue(Resource.error(code, toMessengerException(throwable)))));
	}

	/**
	 * Forgets the last code check, so a new observer does not get a stale result.
	 */
	public void clearConfirmPhoneData() {
		confirmPhoneLiveData.setValue(null);
	}

	private MessengerException toMessengerException(@Nullable Throwable throwable) {
		FunCorpRestErrorException restError = RequestErrorConsumer.tryConvertToRestError(gson, throwable);
		if (restError != null) {
			return MessengerException.fromRestError(restError.getFunCorpRestError());
		}
		return new MessengerException(throwable != null ? throwable.getMessage() : null);
	}

	@Override
	protected void onCleared() {
		disposables.clear();
		super.onCleared();
	}
}
