/*
 * Connects an OtherProfileFragment to the views of its inflated layout and releases them again, in
 * the ButterKnife style. The constructor first runs the UserProfileFragment binding. It then looks
 * up each view by id, casts it to the declared type and assigns it to a fragment field, attaching
 * debounced click listeners that forward to the fragment's handler methods. It finishes by reading
 * one color and two strings from resources. Views that carry listeners are also kept in this
 * object's fields, so that unbind can detach those listeners before clearing the fragment's view
 * fields and letting the superclass unbind.
 */
package mobi.garlavel.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.milavia.bricks.views.ButtonEx;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import mobi.garlavel.R;

public class OtherProfileFragment_ViewBinding extends UserProfileFragment_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private OtherProfileFragment target;
    /**
     * These six views each hold a listener that captures the fragment; keeping them lets unbind
     * remove exactly those listeners.
     */
    private View profileBlockedButtonView;
    private View profileSubscribeButtonView;
    private View profileStickySubscribeButtonView;
    private View profileChatButtonView;
    private View profileStickyChatButtonView;
    private View profileMiniSubscribeButtonView;

    /**
     * Must run on the UI thread, as the annotation marks. The superclass call comes first so its
     * bindings exist before these. If any required id is missing from source, findRequiredView
     * throws, leaving the fragment partially bound.
     */
    @UiThread
    public OtherProfileFragment_ViewBinding(final OtherProfileFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string is used only in the error message when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.profileBlockedButton, "field 'profileBlockedButton' and method 'onBlockedButtonClicked'");
        target.profileBlockedButton = Utils.castView(view, R.id.profileBlockedButton, "field 'profileBlockedButton'", ButtonEx.class);
        profileBlockedButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap reaches onBlockedButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBlockedButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileSubscribeButton, "field 'mProfileSubscribeButton' and method 'onSubscribeButtonClicked'");
        target.mProfileSubscribeButton = Utils.castView(view, R.id.profileSubscribeButton, "field 'mProfileSubscribeButton'", ButtonEx.class);
        profileSubscribeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubscribeButtonClicked();
            }
        });
        target.profileBannedButton = Utils.findRequiredViewAsType(source, R.id.profileBannedButton, "field 'profileBannedButton'", ButtonEx.class);
        // The sticky button shares onSubscribeButtonClicked with the main subscribe button, so
        // both lead to the same handler.
        view = Utils.findRequiredView(source, R.id.profileStickySubscribeButton, "field 'mProfileStickySubscribeButton' and method 'onSubscribeButtonClicked'");
        target.mProfileStickySubscribeButton = Utils.castView(view, R.id.profileStickySubscribeButton, "field 'mProfileStickySubscribeButton'", ButtonEx.class);
        profileStickySubscribeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubscribeButtonClicked();
            }
        });
        target.errorMessageBlock = Utils.findRequiredView(source, R.id.errorMessageBlock, "field 'errorMessageBlock'");
        target.reportEmodji = Utils.findRequiredViewAsType(source, R.id.emodjiReportText, "field 'reportEmodji'", TextView.class);
        // Optional lookup: the field is null when the layout has no collapsingToolbar, so fragment
        // code must check it before use.
        target.collapsingToolbar = Utils.findOptionalViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.profileChatButton, "field 'mProfileChatButton' and method 'onChatButtonClicked'");
        target.mProfileChatButton = Utils.castView(view, R.id.profileChatButton, "field 'mProfileChatButton'", ButtonEx.class);
        profileChatButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatButtonClicked();
            }
        });
        // The sticky chat button also calls onChatButtonClicked, mirroring the subscribe pair.
        view = Utils.findRequiredView(source, R.id.profileStickyChatButton, "field 'mProfileStickyChatButton' and method 'onChatButtonClicked'");
        target.mProfileStickyChatButton = Utils.castView(view, R.id.profileStickyChatButton, "field 'mProfileStickyChatButton'", ButtonEx.class);
        profileStickyChatButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatButtonClicked();
            }
        });
        target.mProfileStickyButtonsContainer = Utils.findRequiredViewAsType(source, R.id.profileStickyButtonsContainer, "field 'mProfileStickyButtonsContainer'", ViewGroup.class);
        target.mProfileButtonsContainer = Utils.findRequiredViewAsType(source, R.id.profileButtonsContainer, "field 'mProfileButtonsContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.profileMiniSubscribeButton, "field 'mProfileMiniSubscribeButton' and method 'onMiniSubscribeButtonClicked'");
        // Cast to TextView, unlike the other click targets, which are ButtonEx.
        target.mProfileMiniSubscribeButton = Utils.castView(view, R.id.profileMiniSubscribeButton, "field 'mProfileMiniSubscribeButton'", TextView.class);
        profileMiniSubscribeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMiniSubscribeButtonClicked();
            }
        });
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
        target.mSubscribedInfoText = Utils.findRequiredViewAsType(source, R.id.subscribedInfoText, "field 'mSubscribedInfoText'", TextView.class);
        target.mAvatarForeground = Utils.findRequiredView(source, R.id.avatarForeground, "field 'mAvatarForeground'");
        target.mCoordinator = Utils.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'");
        target.mEmptyScrollView = Utils.findRequiredViewAsType(source, R.id.emptyScrollView, "field 'mEmptyScrollView'", NestedScrollView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Resolved through ContextCompat against the view's context, giving a packed color int.
        target.mBannedGarviVo = ContextCompat.getColor(context, R.color.white_30);
        target.mUnsubscribeDialogTitle = res.getString(R.string.profile_action_unsubscribe_confirmation);
        target.mUnfollowDialogTitle = res.getString(R.string.profile_action_unfollow_confirmation);
    }

    @Override
    public void unbind() {
        OtherProfileFragment target = this.target;
        // A second unbind call throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileBlockedButton = null;
        target.mProfileSubscribeButton = null;
        target.profileBannedButton = null;
        target.mProfileStickySubscribeButton = null;
        target.errorMessageBlock = null;
        target.reportEmodji = null;
        target.collapsingToolbar = null;
        target.mProfileChatButton = null;
        target.mProfileStickyChatButton = null;
        target.mProfileStickyButtonsContainer = null;
        target.mProfileButtonsContainer = null;
        target.mProfileMiniSubscribeButton = null;
        target.mContentLayout = null;
        target.mSubscribedInfoText = null;
        target.mAvatarForeground = null;
        target.mCoordinator = null;
        target.mEmptyScrollView = null;

        // The listeners are anonymous classes holding the final target parameter, so they must be
        // removed from the views. Clearing this.target alone would leave the fragment reachable
        // through the views.
        profileBlockedButtonView.setOnClickListener(null);
        profileBlockedButtonView = null;
        profileSubscribeButtonView.setOnClickListener(null);
        profileSubscribeButtonView = null;
        profileStickySubscribeButtonView.setOnClickListener(null);
        profileStickySubscribeButtonView = null;
        profileChatButtonView.setOnClickListener(null);
        profileChatButtonView = null;
        profileStickyChatButtonView.setOnClickListener(null);
        profileStickyChatButtonView = null;
        profileMiniSubscribeButtonView.setOnClickListener(null);
        profileMiniSubscribeButtonView = null;

        // The superclass unbind runs last, after this level's fields are cleared. The color and
        // the two strings set in the constructor are not reset.
        super.unbind();
    }
}
