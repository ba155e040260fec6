/*
 * Looks up the fragment's own profile views in the root view and stores them in its fields, after
 * the parent binding has bound the inherited views. unbind clears the same fields and then lets
 * the parent clear its own. Keeping the target in a field is what allows unbind to succeed only
 * once.
 */
package mobi.garlavel.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import mobi.garlavel.R;
import mobi.garlavel.view.FragmentTabWidget;
import mobi.garlavel.view.sliding.ScrollableParentLayout;

public class OwnProfileFragment_ViewBinding extends UserProfileFragment_ViewBinding {
    private OwnProfileFragment target;

    @UiThread
    public OwnProfileFragment_ViewBinding(OwnProfileFragment target, View source) {
        // The parent binding runs first, so the inherited view fields are already set before this
        // class binds its own.
        super(target, source);

        this.target = target;

        // Butterknife's findRequiredViewAsType throws IllegalStateException, quoting the
        // description string, when the id is absent or the view has a different type. The plain
        // findRequiredView calls only require that the view exists, and they store it as a View.
        target.mProfileTabs = Utils.findRequiredViewAsType(source, R.id.profileTabs, "field 'mProfileTabs'", FragmentTabWidget.class);
        target.mProfileAddMemeButton = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.profileAddMemeButton, "field 'mProfileAddMemeButton'", ImageView.class);
        target.mProfileAddMemeLayout = Utils.findRequiredViewAsType(source, R.id.profileAddMemeLayout, "field 'mProfileAddMemeLayout'", RelativeLayout.class);
        target.mProfileMemeExperienceIndicator = Utils.findRequiredView(source, R.id.profileMemeExperienceIndicator, "field 'mProfileMemeExperienceIndicator'");
        target.mFirstTimeHint = Utils.findRequiredViewAsType(source, R.id.firstTimeTutorial, "field 'mFirstTimeHint'", LinearLayout.class);
        target.mSlidingPanel = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.slidingLayout, "field 'mSlidingPanel'", SlidingUpPanelLayout.class);
        target.mCommentsLayout = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.commentsLayout, "field 'mCommentsLayout'", ScrollableParentLayout.class);
        target.mAvatarForeground = Utils.findRequiredView(source, R.id.avatarForeground, "field 'mAvatarForeground'");
        target.mCoordinator = Utils.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'");
    }

    @Override
    public void unbind() {
        OwnProfileFragment target = this.target;
        // A second call to unbind reaches this check and throws, because the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProfileTabs = null;
        target.mProfileAddMemeButton = null;
        target.mProfileAddMemeLayout = null;
        target.mProfileMemeExperienceIndicator = null;
        target.mFirstTimeHint = null;
        target.mSlidingPanel = null;
        target.mCommentsLayout = null;
        target.mAvatarForeground = null;
        target.mCoordinator = null;

        // The parent clears its fields last, after this class has cleared its own.
        super.unbind();
    }
}
