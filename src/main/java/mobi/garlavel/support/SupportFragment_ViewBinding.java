package mobi.garlavel.support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gnext.x.R;

import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;

public class SupportFragment_ViewBinding extends ToolbarFragment_ViewBinding {

    /**
     * Set in the constructor and cleared in unbind; a null value here means the binding has
     * already been released.
     */
    private SupportFragment target;

    /**
     * These eight fields hold the clickable views only so that unbind can remove their listeners.
     * They are separate from the fragment's own fields.
     */
    private View faqButton;
    private View guidelinesButton;
    private View privacyButton;
    private View deletionButton;
    private View rateButton;
    private View termsButton;
    private View feedbackButton;
    private View shareButton;

    /**
     * The parent binding runs first. After that, each required lookup throws IllegalStateException
     * if its id is missing from view, so a layout lacking any of these views fails here, at
     * construction.
     */
    @UiThread
    public SupportFragment_ViewBinding(final SupportFragment target, View view) {
        super(target, view);
        this.target = target;

        // The toolbar id comes from a different R class than the rest of the ids in this
        // constructor.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCopyrightText = Utils.findRequiredViewAsType(view, mobi.garlavel.R.id.support_copyright, "field 'mCopyrightText'", TextView.class);
        
        View faqView = Utils.findRequiredView(view, mobi.garlavel.R.id.support_button_faq, "field 'supportButtonFaq' and method 'onClickFAQ'");
        target.supportButtonFaq = faqView;
        faqButton = faqView;
        // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so
        // a fast double tap calls onClickFAQ once.
        faqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFAQ();
            }
        });

        View guidelinesView = Utils.findRequiredView(view, mobi.garlavel.R.id.support_button_guidelines, "field 'supportButtonGuidelines' and method 'onClickGuidelines'");
        target.supportButtonGuidelines = guidelinesView;
        guidelinesButton = guidelinesView;
        guidelinesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGuidelines();
            }
        });

        target.viewGuidelinesSeparator = Utils.findRequiredView(view, mobi.garlavel.R.id.view_guidelines_separator, "field 'viewGuidelinesSeparator'");

        View privacyView = Utils.findRequiredView(view, mobi.garlavel.R.id.support_button_privacy, "field 'mSupportButtonPrivacy' and method 'onClickPrivacy'");
        target.mSupportButtonPrivacy = privacyView;
        privacyButton = privacyView;
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrivacy();
            }
        });

        target.mSupportButtonPrivacySeparator = Utils.findRequiredView(view, mobi.garlavel.R.id.view_privacy_separator, "field 'mSupportButtonPrivacySeparator'");
        target.ivMadeWithFun = Utils.findRequiredView(view, mobi.garlavel.R.id.ivMadeWithFun, "field 'ivMadeWithFun'");

        View deletionView = Utils.findRequiredView(view, mobi.garlavel.R.id.btnRequestPrivacyDeletion, "field 'btnRequestPrivacyDeletion' and method 'onRequestDeletionClick'");
        target.btnRequestPrivacyDeletion = deletionView;
        deletionButton = deletionView;
        deletionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequestDeletionClick();
            }
        });

        target.viewRequestPrivacyDivider = Utils.findRequiredView(view, mobi.garlavel.R.id.include6, "field 'viewRequestPrivacyDivider'");

        View rateView = Utils.findRequiredView(view, mobi.garlavel.R.id.rate_button, "field 'rateButton' and method 'onRateClick'");
        target.rateButton = rateView;
        rateButton = rateView;
        rateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRateClick();
            }
        });

        // Terms, feedback and share are looked up only for their click handlers. The fragment has
        // no field for them, which is why unbind clears nothing on target for these three.
        termsButton = Utils.findRequiredView(view, mobi.garlavel.R.id.support_button_terms, "method 'onClickTerms'");
        termsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTerms();
            }
        });

        feedbackButton = Utils.findRequiredView(view, mobi.garlavel.R.id.support_button_feedback, "method 'onClickFeedback'");
        feedbackButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFeedback();
            }
        });

        shareButton = Utils.findRequiredView(view, mobi.garlavel.R.id.share_button, "method 'onShareClick'");
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });

    }

    @Override
    public void unbind() {
        // The first call sets target to null before clearing anything, which is what makes a
        // second call throw.
        final SupportFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.mCopyrightText = null;
            target.supportButtonFaq = null;
            target.supportButtonGuidelines = null;
            target.viewGuidelinesSeparator = null;
            target.mSupportButtonPrivacy = null;
            target.mSupportButtonPrivacySeparator = null;
            target.ivMadeWithFun = null;
            target.btnRequestPrivacyDeletion = null;
            target.viewRequestPrivacyDivider = null;
            target.rateButton = null;

            // Each anonymous listener holds the fragment. Removing the listeners stops the views
            // from keeping the fragment reachable and stops late clicks from reaching it after
            // release.
            faqButton.setOnClickListener(null);
            faqButton = null;
            guidelinesButton.setOnClickListener(null);
            guidelinesButton = null;
            privacyButton.setOnClickListener(null);
            privacyButton = null;
            deletionButton.setOnClickListener(null);
            deletionButton = null;
            // This is the binding's own rateButton field, not target.rateButton, which was already
            // cleared above.
            rateButton.setOnClickListener(null);
            rateButton = null;
            termsButton.setOnClickListener(null);
            termsButton = null;
            feedbackButton.setOnClickListener(null);
            feedbackButton = null;
            shareButton.setOnClickListener(null);
            shareButton = null;

            // The parent binding is released last, after this class has dropped its own
            // references.
            super.unbind();
        }
    }
}
