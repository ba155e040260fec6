/*
 * Shows a gallery item for an empty feed or a load error. The item holds a message, an emoji for
 * the empty case, and a retry button for the error case. The text and type are passed in through a
 * Bundle built by createArgs and read in attach. Both attach and refreshReport funnel into
 * updateReportViews, which hides the progress bar and picks the visible views from the type.
 * Pressing retry hides the report, shows the progress bar and asks the event listener to update
 * the feed. The report reappears when refreshReport is called with new content.
 */
package mobi.garlavel.gallery_new.items.controllers.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.milavia.bricks.Assert;

import com.gnext.x.R;

import javax.inject.Inject;

import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.items.controllers.report.ReportRefresher;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.view.UnbinderUtils;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class NewReportViewController extends NewGalleryItemViewController implements ReportRefresher {

    private static final String ARG_REPORT = "ARG_REPORT";
    private static final String ARG_REPORT_TYPE = "ARG_REPORT_TYPE";

    @BindView(R.id.reportLayout)
    protected View reportLayout;

    @BindView(R.id.reportText)
    protected TextView emptyView;

    @BindView(R.id.tryAgain)
    protected ImageView tryAgain;

    @BindView(R.id.progressView)
    protected DelayedProgressBar progressBar;

    @BindView(R.id.reportEmodji)
    protected EmojiTextView mReportEmodji;

    private Unbinder unbinder;
    private String reportText;
    private ReportItemType reportType;

    @Inject
    public NewReportViewController(NewGalleryViewItemEventListener galleryItemEventListener, NewGalleryFragment fragment, FragmentActivity activity) {
        super(galleryItemEventListener, fragment, activity);
    }

    /**
     * The type is stored as a string and parsed in attach with ReportItemType.valueOf. It must
     * therefore exactly match a constant name, for example EMPTY or ERROR, or attach throws.
     */
    public static Bundle createArgs(String report, String reportType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_REPORT, report);
        bundle.putString(ARG_REPORT_TYPE, reportType);
        return bundle;
    }

    /**
     * Requires the bound views, so it may run only between attach and detach. Whatever the type,
     * the text is then set and the layout made visible.
     */
    private void updateReportViews() {
        progressBar.setVisibility(View.GONE);

        switch (reportType) {
            case EMPTY:
                mReportEmodji.setVisibility(View.VISIBLE);
                // A new emoji is picked on every call, so each refresh of an EMPTY report may show
                // a different one.
                mReportEmodji.setText(GarlaVelUtils.getRandomEmoji());
                tryAgain.setVisibility(View.GONE);
                break;
            case ERROR:
                mReportEmodji.setVisibility(View.GONE);
                tryAgain.setVisibility(View.VISIBLE);
                break;
            default:
                Assert.fail("Report type doesn't supported");
        }

        emptyView.setText(reportText);
        reportLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tryAgain)
    protected void tryAgain() {
        reportLayout.setVisibility(View.GONE);
        // A delay of zero shows the progress bar right away. It stays until updateReportViews
        // hides it on the next refresh.
        progressBar.setVisibilityWithDelay(View.VISIBLE, 0L);
        getEventListener().updateFeed();
    }

    @Override
    public int getLayoutId() {
        // The layout comes from mobi.garlavel.R, while the view ids bound above come from the
        // imported com.gnext.x.R.
        return mobi.garlavel.R.layout.gallery_report;
    }

    @Override
    public void attach(View view) {
        // Views are bound before the arguments are read, because updateReportViews at the end of
        // attach touches them.
        unbinder = ButterKnife.bind(this, view);
        super.attach(view);

        Bundle bundle = getArgs();
        reportText = bundle.getString(ARG_REPORT);
        // valueOf throws if the stored type string is null or not a constant name.
        reportType = ReportItemType.valueOf(bundle.getString(ARG_REPORT_TYPE));

        Assert.assertFalse("mReport should be isn't empty", TextUtils.isEmpty(reportText));

        updateReportViews();
    }

    @Override
    public void detach() {
        UnbinderUtils.unbind(unbinder);
        // Only the text is cleared; reportType keeps its last value until the next attach or
        // refresh.
        reportText = null;
        unbinder = null;
        super.detach();
    }

    @Override
    public void refreshReport(String report, ReportItemType type) {
        reportText = report;
        reportType = type;
        updateReportViews();
    }
}
