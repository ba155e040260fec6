/*
 * Shows one image from a Uri in a full-screen dialog. A progress bar stays up until Glide delivers
 * the bitmap, and then the image fades in. A tap on the layout, the back key or a failed load
 * starts a fade-out animator, and its end dismisses the dialog. The Uri is required in the
 * arguments. Views are found in onCreateView, the animator and the load start in
 * onActivityCreated, and onDestroyView releases them all.
 */
package mobi.garlavel.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.gnext.x.R;

import animations.ViewAnimationsKt;

import com.bumptech.glide.request.RequestOptions;

import mobi.garlavel.view.progress.DelayedProgressBar;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.DecodeFormat;

public class ImagePreviewFragment extends DialogFragment {
    private static final String ARG_URI = "args.uri";
    private Uri imageUri;
    DelayedProgressBar progressBar;
    ImageView imageView;
    private View layout;
    /**
     * Created in onActivityCreated, and startFadeOut needs it to exist.
     */
    private AnimatorSet fadeOutAnimator;

    void onLayoutClicked(View view) {
        startFadeOut();
    }

    /**
     * The Uri must be non-null; onCreate throws otherwise.
     */
    public static ImagePreviewFragment newInstance(Uri imageUri) {
        ImagePreviewFragment f = new ImagePreviewFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, imageUri);
        f.setArguments(args);

        return f;
    }

    public void startFadeOut() {
        // Back and taps can repeat, and so can a failure after a tap. The check keeps a fade that
        // is starting or running from being restarted.
        if (!fadeOutAnimator.isRunning() && !fadeOutAnimator.isStarted()) {
            fadeOutAnimator.start();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fadeOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.avatar_preview_fade_out);
        // Only the image view fades; the dialog closes when the fade ends.
        fadeOutAnimator.setTarget(imageView);

        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissAllowingStateLoss();
            }
        });

        // Glide.with(this) ties the request to the fragment's lifecycle. The bitmap is decoded
        // preferring ARGB_8888.
        Glide
                .with(this)
                .asBitmap()
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .load(imageUri)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load starts the fade-out, so the preview closes by itself.
                        super.onLoadFailed(errorDrawable);
                        startFadeOut();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        // The image becomes visible and the progress bar is hidden before the
                        // fade-in.
                        imageView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        ViewAnimationsKt.fadeIn(imageView);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null; a missing Uri ends in IllegalArgumentException.
        imageUri = getArguments().getParcelable(ARG_URI);
        if (imageUri == null) {
            throw new IllegalArgumentException();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog res = new Dialog(requireActivity(), R.style.Theme_GarlaVel_Dialog_NoAnimation);
        // Non-cancelable and not closed by outside taps, so back must be caught below to give the
        // fade-out instead of an instant close.
        setCancelable(false);
        res.setCanceledOnTouchOutside(false);
        res.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Both the down and the up event of one back press reach here. The guard in
                // startFadeOut keeps the second from restarting the fade. Returning true consumes
                // the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    startFadeOut();
                    return true;
                }
                return false;
            }
        });
        return res;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View res = inflater.inflate(R.layout.image_preview_dialog, container, false);
        progressBar = res.findViewById(R.id.image_preview_progress);
        imageView = res.findViewById(R.id.image_preview_image);
        layout = res.findViewById(R.id.image_preview_layout);

        layout.setOnClickListener(this::onLayoutClicked);

        return res;
    }

    @Override
    public void onDestroyView() {
        // Drops the animator's listeners and the click listener, and clears the view fields that
        // onCreateView sets again.
        fadeOutAnimator.cancel();
        fadeOutAnimator.removeAllListeners();
        layout.setOnClickListener(null);

        progressBar = null;
        imageView = null;
        layout = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // No dialog exists when the fragment is not shown as a dialog, and then the window is left
        // alone.
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window.setLayout(-1, -1);
    }
}
