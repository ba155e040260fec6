package mobi.garlavel.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.auth.social.token.SocialTokenProvider;
import dagger.Lazy;
import mobi.garlavel.R;
import mobi.garlavel.profile.editor.PickImageResultManager;
import mobi.garlavel.profile.editor.cover.ChooseCoverActivity;
import mobi.garlavel.social.auth.injection.AppleAuthenticator;
import mobi.garlavel.social.auth.injection.FacebookAuthenticator;
import mobi.garlavel.social.auth.injection.GoogleAuthenticator;
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator;
import mobi.garlavel.social.auth.injection.TwitterAuthenticator;
import mobi.garlavel.social.auth.injection.VkAuthenticator;

/**
 * Asks where an image comes from (the gallery, the device's files, the camera or the app's ready
 * covers) and gets it from there. The result goes to the PickImageResultManager under the request
 * code the dialog was made with, together with the source it came from; a failure goes there as an
 * error.
 */
public class PickImageDialogFragment extends AppCompatDialogFragment {

    /** An image picked from the gallery. */
    public static final int GALLERY = 0;
    /** An image picked from the device's files. */
    public static final int FILES = 1;
    /** A photo taken with the camera. */
    public static final int CAMERA = 2;
    /** One of the app's ready covers, chosen in ChooseCoverActivity; the uri is the cover's picture. */
    public static final int COVERS = 3;

    private static final String ARG_SOURCES = "ARG_SOURCES";
    private static final String ARG_REQUEST_CODE = "ARG_REQUEST_CODE";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String STATE_PENDING_SOURCE = "STATE_PENDING_SOURCE";

    private static final int REQUEST_IMAGE = 7301;

    @Inject
    SocialTokenProvider mSocialTokenProvider;

    @Inject
    PickImageResultManager mPickImageResultManager;

    @Inject
    @GoogleAuthenticator
    Lazy<SocialAuthenticator> mGoogleAuthenticator;

    @Inject
    @FacebookAuthenticator
    Lazy<SocialAuthenticator> mFacebookAuthenticator;

    @Inject
    @TwitterAuthenticator
    Lazy<SocialAuthenticator> mTwitterAuthenticator;

    @Inject
    @AppleAuthenticator
    Lazy<SocialAuthenticator> mAppleAuthenticator;

    @Inject
    @OdnoklassnikiAuthenticator
    Lazy<SocialAuthenticator> mOdnoklassnikiAuthenticator;

    @Inject
    @VkAuthenticator
    Lazy<SocialAuthenticator> mVkAuthenticator;

    /**
     * The source whose activity is running, or -1. While one runs, the dismissed list stays
     * added, so the activity's result still reaches this fragment.
     */
    private int pendingSource = -1;

    /**
     * sources are the constants above, offered in the given order; title is the list's title.
     */
    public static PickImageDialogFragment instance(@NonNull ArrayList<Integer> sources, int requestCode, @StringRes int title) {
        Bundle args = new Bundle();
        args.putIntegerArrayList(ARG_SOURCES, sources);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putInt(ARG_TITLE, title);
        PickImageDialogFragment fragment = new PickImageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pendingSource = savedInstanceState.getInt(STATE_PENDING_SOURCE, -1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final ArrayList<Integer> sources = getSources();
        String[] labels = new String[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            labels[i] = getString(getSourceLabel(sources.get(i)));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setItems(labels, (dialog, which) -> pick(sources.get(which)));
        int title = requireArguments().getInt(ARG_TITLE);
        if (title != 0) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PENDING_SOURCE, pendingSource);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The list closes itself on a click; the fragment stays while the chosen source's
        // activity runs.
        if (pendingSource < 0) {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE || pendingSource < 0) {
            return;
        }
        int source = pendingSource;
        pendingSource = -1;
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = source == CAMERA ? saveCameraPhoto(data) : data.getData();
            if (uri != null) {
                mPickImageResultManager.dispathImagePicked(getRequestCode(), source, uri, "");
            } else {
                mPickImageResultManager.dispatchError(getString(R.string.pick_image_error));
            }
        }
        dismissAllowingStateLoss();
    }

    private void pick(int source) {
        Intent intent;
        if (source == COVERS) {
            intent = new Intent(requireContext(), ChooseCoverActivity.class);
        } else if (source == CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else if (source == FILES) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        }
        pendingSource = source;
        try {
            startActivityForResult(intent, REQUEST_IMAGE);
        } catch (ActivityNotFoundException e) {
            pendingSource = -1;
            mPickImageResultManager.dispatchError(getString(R.string.pick_image_no_app));
            dismissAllowingStateLoss();
        }
    }

    /**
     * The camera hands back a small bitmap; it is kept in the app's cache and its file is the
     * result.
     */
    @Nullable
    private Uri saveCameraPhoto(@NonNull Intent data) {
        Bundle extras = data.getExtras();
        Object photo = extras != null ? extras.get("data") : null;
        if (!(photo instanceof Bitmap)) {
            return data.getData();
        }
        File file = new File(requireContext().getCacheDir(), "picked_photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    @NonNull
    private ArrayList<Integer> getSources() {
        ArrayList<Integer> sources = requireArguments().getIntegerArrayList(ARG_SOURCES);
        return sources != null ? sources : new ArrayList<>();
    }

    private int getRequestCode() {
        return requireArguments().getInt(ARG_REQUEST_CODE);
    }

    @StringRes
    private static int getSourceLabel(int source) {
        switch (source) {
            case FILES:
                return R.string.pick_image_source_files;
            case CAMERA:
                return R.string.pick_image_source_camera;
            case COVERS:
                return R.string.pick_image_source_covers;
            default:
                return R.string.pick_image_source_gallery;
        }
    }
}
