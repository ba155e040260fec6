/*
 * Keeps working copies of the gender and birth date in fields, reads the about text straight from
 * its view, and holds picked avatar and cover images as Uris until they are sent. bindUser fills
 * the views once they are bound, and each picker updates its copy and then rebinds its row. Picked
 * images arrive through PickImageResultManager's live data and are told apart by request code.
 * onDoneClick chains the account requests, and onSaved writes the sent values back into the user
 * and the session. canClose compares the copies with the user to decide whether leaving needs a
 * confirmation.
 */
package mobi.garlavel.profile.editor;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import co.milavia.bricks.art.bitmap.recycle.BitmapPool;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import mobi.garlavel.R;
import mobi.garlavel.auth.FacebookAuthCriterion;
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion;
import mobi.garlavel.auth.TwitterAuthCriterion;
import mobi.garlavel.auth.VkAuthCriterion;
import mobi.garlavel.fragment.PickImageDialogFragment;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.profile.ProfileAppBarController;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.profile.wizard.about.Gender;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.DefaultColorsArrayProvider;
import mobi.garlavel.view.settings.SettingsItemLayout;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the session user's profile: the about text, gender and date of birth, the avatar and the
 * cover. The nick, hometown and location are shown as they are. "Done" sends the changes; leaving
 * with unsent changes asks first.
 */
public class ProfileEditorFragment extends ToolbarFragment {

    /**
     * Key of the User the editor was opened for: newInstance writes it and onCreate reads it.
     */
    private static final String ARG_PROFILE = "profile";
    /**
     * Request codes given to the image picker and returned with its result; onPicked uses them to
     * tell the avatar from the cover.
     */
    private static final int REQUEST_AVATAR = 1201;
    private static final int REQUEST_COVER = 1202;

    @Inject
    ProfileEditorResourceHelper mProfileEditorResourceHelper;
    @Inject
    ProfileAppBarController mProfileAppBarController;
    @Inject
    DefaultColorsArrayProvider mDefaultColorsArrayProvider;
    @Inject
    PickImageResultManager mPickImageResultManager;
    @Inject
    BitmapPool mBitmapPool;
    @Inject
    OdnoklassnikiAuthCriterion mOdnoklassnikiAuthCriterion;
    @Inject
    VkAuthCriterion mVkAuthCriterion;
    @Inject
    TwitterAuthCriterion mTwitterAuthCriterion;
    @Inject
    FacebookAuthCriterion mFacebookAuthCriterion;
    @Inject
    ProfileUpdateHelper mProfileUpdateHelper;

    EditText nickEditText;
    View profileEditorNickDivider;
    EditText aboutEditText;
    View profileEditorAboutDivider;
    ImageView coverImage;
    ImageView blurImage;
    ImageView avatar;
    TextView profileEditSaveButton;
    SettingsItemLayout mGenderSettings;
    SettingsItemLayout mDateOfBirthSettings;
    ImageView verifiedView;
    Toolbar toolbar;
    FrameLayout avatarContainer;
    EditText mProfileEditorHometown;
    EditText mProfileEditorLocation;

    /**
     * The user as it was opened; hasChanges compares against its values until onSaved overwrites
     * them.
     */
    @Nullable
    private User user;
    /**
     * Working copy of the gender's backend value. It starts from the user in onCreate and only the
     * gender picker changes it; birthDate below works the same way with the date picker.
     */
    @Nullable
    private String sex;
    @Nullable
    private String birthDate;
    /**
     * Images picked but not yet sent. A non-null value counts as a change, and both are cleared
     * after saving or after discarding.
     */
    @Nullable
    private Uri avatarUri;
    @Nullable
    private Uri coverUri;
    /**
     * True from the start of onDoneClick until the requests fail or complete; while it is set, a
     * second send and closing are both refused.
     */
    private boolean saving;
    @Nullable
    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static ProfileEditorFragment newInstance(@Nullable User user) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROFILE, user);
        ProfileEditorFragment fragment = new ProfileEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments or a profile, the user stays null, and bindUser, hasChanges and
        // onDoneClick then do nothing.
        user = args != null ? args.getParcelable(ARG_PROFILE) : null;
        if (user != null) {
            sex = user.sex;
            birthDate = user.birth_date;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_editor_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        bindUser();
        // The observer is tied to the view's lifecycle, so outcomes stop arriving once the view is
        // destroyed.
        mPickImageResultManager.getPickImageInfoData().observe(getViewLifecycleOwner(), outcome -> {
            if (outcome == null) {
                return;
            }
            outcome.handle(new PickImageResultManager.PickImageOutcome.Callback() {
                @Override
                public void onImagePicked(@NonNull PickImageResultManager.PickImageOutcome.Success value) {
                    onPicked(value.getRequestCode(), value.getUri());
                }

                @Override
                public void onImageDeleted(@NonNull PickImageResultManager.PickImageOutcome.Empty value) {
                }

                @Override
                public void onError(@NonNull PickImageResultManager.PickImageOutcome.Error value) {
                    showMessage(value.getError());
                }
            });
            // The outcome is cleared only after it is handled; a null value, returned early above,
            // is skipped.
            mPickImageResultManager.clear();
        });
    }

    private void bindUser() {
        if (user == null) {
            return;
        }
        nickEditText.setText(user.getNick());
        // The nick, hometown and location are shown but disabled, and onDoneClick sends none of
        // them.
        nickEditText.setEnabled(false);
        aboutEditText.setText(user.about);
        mProfileEditorHometown.setText(user.hometown);
        mProfileEditorHometown.setEnabled(false);
        mProfileEditorLocation.setText(user.location);
        mProfileEditorLocation.setEnabled(false);
        verifiedView.setVisibility(user.is_verified ? View.VISIBLE : View.GONE);
        bindGender();
        bindDateOfBirth();
        String avatarUrl = user.getAvatarUrl();
        // Without a URL, the image view keeps whatever the layout gives it. The avatar is cropped
        // to a circle and the cover to fill its frame.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(this).load(avatarUrl).circleCrop().into(avatar);
        }
        if (!TextUtils.isEmpty(user.cover_url)) {
            Glide.with(this).load(user.cover_url).centerCrop().into(coverImage);
        }
    }

    private void bindGender() {
        // A null or unknown value matches no gender, so the placeholder text is shown.
        Gender gender = findGender(sex);
        mGenderSettings.setBottomText(gender == null
                ? mProfileEditorResourceHelper.getGenderNotFilledPlaceholderText()
                : getString(gender.getTitleRes()));
    }

    private void bindDateOfBirth() {
        mDateOfBirthSettings.setBottomText(TextUtils.isEmpty(birthDate)
                ? mProfileEditorResourceHelper.getGenderNotFilledPlaceholderText()
                : birthDate);
    }

    @Nullable
    private static Gender findGender(@Nullable String value) {
        for (Gender gender : Gender.values()) {
            if (TextUtils.equals(gender.getBackendValue(), value)) {
                return gender;
            }
        }
        return null;
    }

    void onCoverFrameClick() {
        PickImageDialogFragment.instance(new ArrayList<>(Arrays.asList(PickImageDialogFragment.GALLERY, PickImageDialogFragment.CAMERA)),
                REQUEST_COVER, R.string.profile_edit_cover_title).show(getChildFragmentManager(), "ProfileEditorFragment.COVER");
    }

    void onAvatarFrameClick() {
        PickImageDialogFragment.instance(new ArrayList<>(Arrays.asList(PickImageDialogFragment.GALLERY, PickImageDialogFragment.CAMERA)),
                REQUEST_AVATAR, R.string.profile_edit_avatar_title).show(getChildFragmentManager(), "ProfileEditorFragment.AVATAR");
    }

    void onGenderClick() {
        Gender[] genders = Gender.values();
        String[] titles = new String[genders.length];
        for (int i = 0; i < genders.length; i++) {
            // The titles are built in Gender.values() order, so the tapped index picks the
            // matching constant below.
            titles[i] = getString(genders[i].getTitleRes());
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(mProfileEditorResourceHelper.getGenderTitle())
                .setItems(titles, (dialog, which) -> {
                    // Only the working copy changes; nothing is sent until Done is tapped.
                    sex = genders[which].getBackendValue();
                    bindGender();
                })
                .show();
    }

    void onDateOfBirthClick() {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthDate)) {
            // The stored date is read as year-month-day. For example, "1990-07-15" sets year 1990,
            // month index 6 (Calendar months start at 0) and day 15. Any other shape leaves the
            // picker at today.
            String[] parts = birthDate.split("-");
            if (parts.length == 3) {
                try {
                    calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
                } catch (NumberFormatException ignored) {
                    // An unreadable stored date opens the picker at today.
                }
            }
        }
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // The picker's month starts at 0, so one is added: year 1990, month 6, day 5 becomes
            // "1990-07-05". Locale.US keeps the digits ASCII.
            birthDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            bindDateOfBirth();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A null Uri is ignored, and so is any request code other than the two handled here.
     */
    private void onPicked(int requestCode, @Nullable Uri uri) {
        if (uri == null) {
            return;
        }
        if (requestCode == REQUEST_AVATAR) {
            avatarUri = uri;
            Glide.with(this).load(uri).circleCrop().into(avatar);
        } else if (requestCode == REQUEST_COVER) {
            coverUri = uri;
            Glide.with(this).load(uri).centerCrop().into(coverImage);
        }
    }

    private boolean hasChanges() {
        if (user == null) {
            return false;
        }
        // While the views are not bound, the about field is null, and the user's own text counts
        // as unchanged.
        String about = aboutEditText == null ? user.about : aboutEditText.getText().toString();
        // An empty and a null about text count as equal, so clearing a text that was never set is
        // no change. Gender and date are compared as they are, so null and "" differ.
        return avatarUri != null || coverUri != null
                || !TextUtils.equals(emptyToNull(about), emptyToNull(user.about))
                || !TextUtils.equals(sex, user.sex)
                || !TextUtils.equals(birthDate, user.birth_date);
    }

    @Nullable
    private static String emptyToNull(@Nullable String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * Sends the about text, gender and date of birth, then the new avatar and cover if any were
     * picked; the screen closes when all went through.
     */
    void onDoneClick() {
        if (saving || user == null) {
            return;
        }
        // Set before any request is built, so a second tap or an attempt to close during the send
        // is refused.
        saving = true;
        profileEditSaveButton.setEnabled(false);
        String about = aboutEditText.getText().toString();
        // Each response is cast to Object, so the three requests, which have different response
        // types, can be joined in one stream.
        Observable<Object> request = GarlaVelRestRequestRx.Account.INSTANCE.putAccountAbout(about, sex, birthDate).map(response -> (Object) response);
        if (avatarUri != null) {
            MultipartBody.Part part = createFilePart("photo", avatarUri);
            // concatWith starts each request only after the previous one completes. The about text
            // goes first, then the avatar, then the cover, and an error stops the ones that
            // remain.
            request = request.concatWith(GarlaVelRestRequestRx.Account.INSTANCE.putAccountPhoto(part).map(response -> (Object) response));
        }
        if (coverUri != null) {
            MultipartBody.Part part = createFilePart("cover", coverUri);
            request = request.concatWith(GarlaVelRestRequestRx.Account.INSTANCE.putAccountCover(part).map(response -> (Object) response));
        }
        // Network work runs on the io scheduler and results come back on the main thread, where
        // views may be touched; only completion, not each response, leads to onSaved.
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, throwable -> {
                    // On error nothing is written back and the picked images stay, so tapping Done
                    // again resends all of it.
                    saving = false;
                    if (profileEditSaveButton != null) {
                        profileEditSaveButton.setEnabled(true);
                    }
                    showMessage(getString(R.string.error_connection_general));
                }, this::onSaved));
    }

    private static MultipartBody.Part createFilePart(String name, Uri uri) {
        // The file comes from the Uri's path, so the Uri has to name a local file; that file's
        // name becomes the part's file name.
        File file = new File(uri.getPath());
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    private void onSaved() {
        saving = false;
        if (user != null) {
            // The sent values replace the user's own, so from here hasChanges no longer sees them,
            // and the session receives the updated user.
            user.about = aboutEditText != null ? aboutEditText.getText().toString() : user.about;
            user.sex = sex;
            user.birth_date = birthDate;
            AuthSessionManager.getSession().setUserInfo(user);
            mProfileUpdateHelper.setUpdateNeeded(true);
        }
        // Cleared so that a check made while the activity finishes finds no pending images.
        avatarUri = null;
        coverUri = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void showMessage(@Nullable String message) {
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * False while changes are being sent, or while there are unsent changes: then the user is asked
     * whether to drop them.
     */
    public boolean canClose() {
        if (saving) {
            return false;
        }
        if (!hasChanges()) {
            return true;
        }
        // Only a yes in the dialog closes the screen. The method has already returned false by
        // then, so the caller must not close on its own.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.profile_edit_discard_changes)
                .setPositiveButton(R.string.general_yes, (dialog, which) -> {
                    // The picked images are dropped before the activity finishes; the other edits
                    // are simply left behind with the screen.
                    avatarUri = null;
                    coverUri = null;
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.general_no, null)
                .show();
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are disposed before the views are unbound, so no callback reaches a
        // view that is gone.
        disposables.clear();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
