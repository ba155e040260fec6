/*
 * Shows phone-number errors on the registration screen. attach takes the view model and the view
 * from the container, builds a ViewHolder over that view and observes the phone LiveData with the
 * container as lifecycle owner. Each error Resource makes the holder paint the phone field red and
 * show a message, and the holder clears that state itself when the user deletes characters. detach
 * unbinds the holder and drops both references, and attach must run before any update reaches the
 * observer.
 */
package mobi.garlavel.messenger.ui.registration.phone;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnTextChanged;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.messenger.repository.livedata.Status;
import mobi.garlavel.messenger.repository.livedata.StatusUtils;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.messenger.ui.utils.ColorUtils;
import mobi.garlavel.util.viewholder.ViewHolderExtensionsKt;

@FragmentScope
public class PhoneErrorViewController extends SimpleViewController<MessengerRegistrationViewModel> {

    @Nullable
    private MessengerRegistrationViewModel viewModel;
    @Nullable
    private ViewHolder viewHolder;
    /**
     * One observer instance is reused across attaches; it reads viewHolder at call time, so it
     * targets the holder created by the latest attach.
     */
    private final PhoneErrorObserver phoneObserver = new PhoneErrorObserver();

    @Inject
    public PhoneErrorViewController() {
    }

    @Override
    public void attach(ViewModelContainer<MessengerRegistrationViewModel> container) {
        viewModel = container.getViewModel();
        viewHolder = new ViewHolder(container.getView());
        // The container is the LifecycleOwner, so LiveData delivers updates only while it is at
        // least started and removes the observer when it is destroyed.
        viewModel.getPhoneLiveData().observe(container, phoneObserver);
    }

    @Override
    public void detach() {
        // viewHolder is null here if attach never ran; both fields are cleared afterwards so the
        // view and the view model are not retained.
        ViewHolderExtensionsKt.safeUnbind(viewHolder);
        viewModel = null;
        viewHolder = null;
    }

    private class PhoneErrorObserver implements Observer<Resource<String>> {
        @Override
        public void onChanged(@Nullable Resource<String> resource) {
            // Only error resources change the UI; other statuses are ignored, so a later success
            // does not hide an error that is already shown.
            if (Resource.isError(resource)) {
                // A null error description makes showError fall back to the default registration
                // error string.
                viewHolder.showError(resource.status, StatusUtils.getErrorExtra(resource).getErrorDescription());
            }
        }
    }

    protected class ViewHolder extends BaseControllerViewHolder {
        @BindView(R.id.phone_number) EditText mPhoneNumber;
        @BindView(R.id.registration_error) TextView mRegistrationError;

        @BindColor(R.color.red_85) int mErrorColorDefault;
        @BindColor(R.color.red_alpha80) int mErrorColorPressed;
        @BindColor(R.color.red) int mErrorColorFocused;

        @BindDrawable(R.drawable.edit_text_underline_red_selector) Drawable mErrorUnderlineDrawable;

        @BindString(R.string.messenger_confirm_error_invalid_phone) String mInvalidPhoneErrorString;
        @BindString(R.string.messenger_registration_error) String mDefaultErrorString;

        /**
         * True while the field has its normal look; this lets the text callback skip resetState
         * when no error is shown.
         */
        private boolean errorCleared = true;

        /**
         * Field initialisers run after super(v), so this list is built from the colour values
         * present at that point; pressed takes priority over focused, and default applies
         * otherwise.
         */
        private final ColorStateList errorColors = ColorUtils.createColorStateList(mErrorColorDefault, mErrorColorPressed, mErrorColorFocused);
        private final ColorStateList defaultTextColors;
        private final Drawable defaultBackground;

        public ViewHolder(View v) {
            super(v);

            // The field's original colours and background are captured before any error styling so
            // that resetState can restore them. Calling resetState then starts the holder in the
            // no-error state.
            defaultTextColors = mPhoneNumber.getTextColors();
            defaultBackground = mPhoneNumber.getBackground();

            resetState();
        }

        private void resetState() {
            errorCleared = true;
            mRegistrationError.setVisibility(View.GONE);
            mPhoneNumber.setTextColor(defaultTextColors);
            mPhoneNumber.setBackground(defaultBackground);
        }

        /**
         * Swaps in the red colour list and the red underline and shows the message; status is not
         * read here.
         */
        void showError(Status status, @Nullable String error) {
            errorCleared = false;
            mRegistrationError.setVisibility(View.VISIBLE);
            mPhoneNumber.setTextColor(errorColors);
            mPhoneNumber.setBackground(mErrorUnderlineDrawable);

            mRegistrationError.setText(error != null ? error : mDefaultErrorString);
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.phone_number, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
        void onPhoneNumberBeforeTextChanged(CharSequence s, int start, int count, int after) {
            // count > after means characters are being removed, e.g. one backspace gives count 1
            // and after 0. Typing gives count 0 and after 1, so the error stays visible. The first
            // deletion after an error restores the normal look.
            if (count > after && !errorCleared) {
                resetState();
            }
        }

    }
}
