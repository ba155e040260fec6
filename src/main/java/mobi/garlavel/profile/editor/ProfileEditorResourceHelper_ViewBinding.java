/*
 * Fills a ProfileEditorResourceHelper with one string array, four colors and two strings read from
 * app resources; no views are bound. The View constructor only passes along the view's Context to
 * the Context constructor. unbind has nothing to release, because only resource values are written
 * to the target.
 */
package mobi.garlavel.profile.editor;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import mobi.garlavel.R;

public class ProfileEditorResourceHelper_ViewBinding implements Unbinder {
  @UiThread
  @Deprecated
  public ProfileEditorResourceHelper_ViewBinding(ProfileEditorResourceHelper target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public ProfileEditorResourceHelper_ViewBinding(ProfileEditorResourceHelper target, Context context) {
    Resources res = context.getResources();
    target.mGenderVariants = res.getStringArray(R.array.gender);
    // ContextCompat.getColor resolves the color against the context's theme where the platform
    // supports themed colors, so the result can differ between contexts.
    target.mNickUnavailableColor = ContextCompat.getColor(context, R.color.red);
    target.mFieldNotFocusedColor = ContextCompat.getColor(context, R.color.white_75);
    target.mFieldFocusedColor = ContextCompat.getColor(context, R.color.white);
    target.mBottomLineColor = ContextCompat.getColor(context, R.color.white_12);
    target.mGenderTitle = res.getString(R.string.profile_edit_gender_dialog_title);
    target.mGenderNotFilledPlaceholderText = res.getString(R.string.profile_edit_gender_not_filled_placeholder);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
