/*
 * Binds views from the fragment's layout to fields of ProfileEditorFragment and wires their click
 * handlers, on top of the bindings made by ToolbarFragment_ViewBinding. The constructor looks up
 * each view by id, casts it to the field's type and stores it in the fragment. Five views (cover,
 * avatar, save button, gender row and date-of-birth row) also get a DebouncingOnClickListener that
 * calls a method on the fragment, and those views are kept in fields here. unbind may run once
 * after the constructor: it nulls the fragment's fields, removes the five listeners, and then lets
 * the base class clear its own bindings.
 */
package mobi.garlavel.profile.editor;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.settings.SettingsItemLayout;

public class ProfileEditorFragment_ViewBinding extends ToolbarFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ProfileEditorFragment target;

  private View coverView;

  private View avatarView;

  private View saveButtonView;

  private View genderView;

  private View dateOfBirthView;

  @UiThread
  public ProfileEditorFragment_ViewBinding(final ProfileEditorFragment target, View source) {
    // The base bindings are made before this class's bindings, and unbind reverses the order by
    // calling super.unbind last.
    super(target, source);

    this.target = target;

    // The local view is reused for each clickable view, so one lookup serves both the cast into
    // the fragment field and the reference kept for removing the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error message.
    target.nickEditText = Utils.findRequiredViewAsType(source, R.id.profileEditorNick, "field 'nickEditText'", EditText.class);
    target.profileEditorNickDivider = Utils.findRequiredView(source, R.id.profileEditorNickDivider, "field 'profileEditorNickDivider'");
    target.aboutEditText = Utils.findRequiredViewAsType(source, R.id.profileEditorAbout, "field 'aboutEditText'", EditText.class);
    target.profileEditorAboutDivider = Utils.findRequiredView(source, R.id.profileEditorAboutDivider, "field 'profileEditorAboutDivider'");
    // This id comes from com.gnext.x.R, not mobi.garlavel.R. If a view moves between the two
    // resource sets, the R class used here must change too.
    view = Utils.findRequiredView(source, com.gnext.x.R.id.profileCover, "field 'coverImage' and method 'onCoverFrameClick'");
    target.coverImage = Utils.castView(view, com.gnext.x.R.id.profileCover, "field 'coverImage'", ImageView.class);
    // The raw View is kept here so unbind can still detach the listener after target.coverImage
    // has been set to null.
    coverView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onCoverFrameClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCoverFrameClick();
      }
    });
    target.blurImage = Utils.findRequiredViewAsType(source, R.id.blurImage, "field 'blurImage'", ImageView.class);
    view = Utils.findRequiredView(source, com.gnext.x.R.id.avatarProfile, "field 'avatar' and method 'onAvatarFrameClick'");
    target.avatar = Utils.castView(view, com.gnext.x.R.id.avatarProfile, "field 'avatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvatarFrameClick();
      }
    });
    // The save button's click goes to onDoneClick, and unbind removes this listener just like the
    // other four.
    view = Utils.findRequiredView(source, R.id.profileEditSaveButton, "field 'profileEditSaveButton' and method 'onDoneClick'");
    target.profileEditSaveButton = Utils.castView(view, R.id.profileEditSaveButton, "field 'profileEditSaveButton'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gender, "field 'mGenderSettings' and method 'onGenderClick'");
    target.mGenderSettings = Utils.castView(view, R.id.gender, "field 'mGenderSettings'", SettingsItemLayout.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGenderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateOfBirth, "field 'mDateOfBirthSettings' and method 'onDateOfBirthClick'");
    target.mDateOfBirthSettings = Utils.castView(view, R.id.dateOfBirth, "field 'mDateOfBirthSettings'", SettingsItemLayout.class);
    dateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDateOfBirthClick();
      }
    });
    // The remaining views are bound without listeners, so unbind only nulls their fragment fields.
    target.verifiedView = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.verifiedUser, "field 'verifiedView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.avatarContainer = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.avatarContainerProfile, "field 'avatarContainer'", FrameLayout.class);
    target.mProfileEditorHometown = Utils.findRequiredViewAsType(source, R.id.etProfileEditorHometown, "field 'mProfileEditorHometown'", EditText.class);
    target.mProfileEditorLocation = Utils.findRequiredViewAsType(source, R.id.etProfileEditorLocation, "field 'mProfileEditorLocation'", EditText.class);
  }

  @Override
  public void unbind() {
    ProfileEditorFragment target = this.target;
    // A second unbind fails here with a clear message, instead of hitting a null coverView further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickEditText = null;
    target.profileEditorNickDivider = null;
    target.aboutEditText = null;
    target.profileEditorAboutDivider = null;
    target.coverImage = null;
    target.blurImage = null;
    target.avatar = null;
    target.profileEditSaveButton = null;
    target.mGenderSettings = null;
    target.mDateOfBirthSettings = null;
    target.verifiedView = null;
    target.toolbar = null;
    target.avatarContainer = null;
    target.mProfileEditorHometown = null;
    target.mProfileEditorLocation = null;

    // Listeners are removed after the fragment fields are cleared, using the View references held
    // by this object rather than the fragment.
    coverView.setOnClickListener(null);
    coverView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView = null;

    super.unbind();
  }
}
