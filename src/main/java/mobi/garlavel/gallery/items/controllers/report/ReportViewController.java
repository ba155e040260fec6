/*
 * Shows a report panel in the gallery: a message, plus a retry button for error reports or a
 * random emoji for empty ones. attach binds the views with ButterKnife, reads the message and type
 * from the bundle made by createArgs, and draws the panel. refreshReport draws it again with new
 * values without reading the bundle. detach unbinds the views and clears the message, so drawing
 * is only valid between attach and detach. Tapping retry hides the panel, shows the progress bar
 * and asks the gallery fragment to update its feed; a later refreshReport hides the progress
 * again.
 */
package mobi.garlavel.gallery.items.controllers.report;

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

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.GalleryViewItemEventListener;
import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.view.UnbinderUtils;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class ReportViewController extends GalleryItemViewController implements ReportRefresher {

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

    private String report;
    private ReportItemType reportType;

    @Inject
    public ReportViewController(GalleryViewItemEventListener listener, GalleryFragment fragment, FragmentActivity activity) {
        super(listener, fragment, activity);
    }

    /**
     * The type string must be the exact name of a ReportItemType constant, such as "ERROR",
     * because attach parses it with valueOf, which throws on an unknown name or null.
     */
    public static Bundle createArgs(String report, String type) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_REPORT, report);
        bundle.putString(ARG_REPORT_TYPE, type);
        return bundle;
    }

    /**
     * Hides the progress bar first, because tryAgain shows it while the feed reloads. ERROR shows
     * the retry button and no emoji; EMPTY shows a fresh random emoji and no retry button; any
     * other type fails the assertion. The message text is set and the panel shown for every type.
     */
    private void updateReportViews() {
        progressBar.setVisibility(View.GONE);
        switch (reportType) {
            case ERROR:
                mReportEmodji.setVisibility(View.GONE);
                tryAgain.setVisibility(View.VISIBLE);
            break;
            case EMPTY:
                mReportEmodji.setVisibility(View.VISIBLE);
                mReportEmodji.setText(GarlaVelUtils.getRandomEmoji());
                tryAgain.setVisibility(View.GONE);
            break;
            default:
                Assert.fail("Report type doesn't supported");
            break;
        }
        emptyView.setText(report);
        reportLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void attach(View containerView) {
        // Views are bound before the arguments are read, because updateReportViews at the end of
        // this method touches them.
        unbinder = ButterKnife.bind(this, containerView);
        super.attach(containerView);

        Bundle args = getArguments();

        report = args.getString(ARG_REPORT);
        // For example, a bundle from createArgs("No items", "EMPTY") gives ReportItemType.EMPTY
        // here.
        reportType = ReportItemType.valueOf(args.getString(ARG_REPORT_TYPE));

        // attach requires a non-empty message; refreshReport does not check this.
        Assert.assertFalse("mReport should be isn't empty", TextUtils.isEmpty(report));

        updateReportViews();
    }

    @Override
    public void detach() {
        UnbinderUtils.unbind(unbinder);
        // The message is cleared so a detached controller holds no stale text; the next attach
        // reads it again from the arguments.
        report = null;
        unbinder = null;
        super.detach();
    }

    @Override
    public void refreshReport(String report, ReportItemType reportItemType) {
        this.report = report;
        reportType = reportItemType;

        updateReportViews();
    }

    @OnClick(R.id.tryAgain)
    protected void tryAgain() {
        reportLayout.setVisibility(View.GONE);
        // A zero delay makes the progress bar appear at once, replacing the hidden panel while the
        // feed updates.
        progressBar.setVisibilityWithDelay(View.VISIBLE, 0L);

        getGalleryFragment().updateFeed();
    }

    @Override
    public int getLayoutId() {
        return mobi.garlavel.R.layout.gallery_report;
    }

}
