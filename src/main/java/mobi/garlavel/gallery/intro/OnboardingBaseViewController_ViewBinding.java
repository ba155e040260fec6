/*
 * Connects an onboarding controller to its inflated layout: the constructor copies fourteen views
 * into the controller's fields and routes clicks on the got-it button to onGotItClick(). unbind()
 * nulls those fields and the button's listener, and may run only once per binding; after it, the
 * controller's view fields are null and must not be used.
 */
package mobi.garlavel.gallery.intro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.milavia.bricks.views.ImageViewEx;

import com.airbnb.lottie.LottieAnimationView;
import com.gnext.x.R;

public class OnboardingBaseViewController_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind() and used to detect a repeated call.
   */
  private OnboardingBaseViewController target;

  /**
   * Kept only so unbind() can remove the click listener; the button is not a field of the
   * controller.
   */
  private View gotItView;

  @UiThread
  public OnboardingBaseViewController_ViewBinding(final OnboardingBaseViewController target,
      View source) {
    this.target = target;

    View view;
    // Ids come from two R classes, the imported com.gnext.x.R and the qualified mobi.garlavel.R.
    // Each id must exist in the inflated layout, or the lookup throws IllegalStateException naming
    // the field.
    target.introAnimation = Utils.findRequiredViewAsType(source, R.id.introAnimation, "field 'introAnimation'", LottieAnimationView.class);
    target.introSloganLayout = Utils.findRequiredView(source, R.id.introSloganLayout, "field 'introSloganLayout'");
    target.tvIntroSlogan = Utils.findRequiredViewAsType(source, R.id.tvIntroSlogan, "field 'tvIntroSlogan'", TextView.class);
    target.introTextSmall = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.intro_text_small, "field 'introTextSmall'", TextView.class);
    target.introContentLayout = Utils.findRequiredView(source, R.id.introContentLayout, "field 'introContentLayout'");
    target.descriptions = Utils.findRequiredView(source, mobi.garlavel.R.id.root_notifications_descriptions, "field 'descriptions'");
    target.background = Utils.findRequiredView(source, mobi.garlavel.R.id.background, "field 'background'");
    target.screenBlocker = Utils.findRequiredView(source, mobi.garlavel.R.id.screen_blocker, "field 'screenBlocker'");
    target.centralText = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.central_text, "field 'centralText'", TextView.class);
    target.screenButton = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.btnScreen, "field 'screenButton'", Button.class);
    target.menuButtonPlaceholder = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.menu_button_placeholder, "field 'menuButtonPlaceholder'", ImageViewEx.class);
    target.introRoot = Utils.findRequiredView(source, mobi.garlavel.R.id.intro, "field 'introRoot'");
    target.ivLeftIntoTap = Utils.findRequiredView(source, R.id.ivLeftIntoTap, "field 'ivLeftIntoTap'");
    target.ivRightIntoTap = Utils.findRequiredView(source, R.id.ivRightIntoTap, "field 'ivRightIntoTap'");
    // The message names the method rather than a field, so a missing button shows up as a failed
    // binding of onGotItClick.
    view = Utils.findRequiredView(source, mobi.garlavel.R.id.button_got_it, "method 'onGotItClick'");
    gotItView = view;
    // A debouncing listener drops taps that follow the first in quick succession, so a rapid
    // double tap does not call onGotItClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingBaseViewController target = this.target;
    // Unbinding twice throws; the null check comes before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introAnimation = null;
    target.introSloganLayout = null;
    target.tvIntroSlogan = null;
    target.introTextSmall = null;
    target.introContentLayout = null;
    target.descriptions = null;
    target.background = null;
    target.screenBlocker = null;
    target.centralText = null;
    target.screenButton = null;
    target.menuButtonPlaceholder = null;
    target.introRoot = null;
    target.ivLeftIntoTap = null;
    target.ivRightIntoTap = null;

    // Removing the listener breaks the link from the button back to the controller, so a retained
    // view cannot trigger onGotItClick() after unbind.
    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
