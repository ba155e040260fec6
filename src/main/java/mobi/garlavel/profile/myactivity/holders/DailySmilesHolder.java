/*
 * Fills one activity-feed row with a smile count and a day, both taken from a News item wrapped in
 * a FeedAdapterItem. The constructor looks up the two text views once. Each call to bind then
 * rewrites their text and colours, with the colours taken from the shared resource helper, so a
 * reused row never keeps values from its previous item.
 */
package mobi.garlavel.profile.myactivity.holders;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.profile.myactivity.MyActivityOnHolderClickListener;
import mobi.garlavel.profile.myactivity.MyActivityResourceHelper;
import mobi.garlavel.rest.content.News;
import mobi.garlavel.util.GarlaVelUtils;

/**
 * The daily smiles row ("smile_tracker"): how many smiles the user's posts got on a day.
 */
public class DailySmilesHolder extends RecyclerViewBaseHolder<AdapterItem> {

    private final Fragment fragment;
    private final MyActivityResourceHelper resourceHelper;
    private final TextView smilesView;
    private final TextView dateView;

    public DailySmilesHolder(Fragment fragment, View itemView, MyActivityResourceHelper resourceHelper,
                             MyActivityOnHolderClickListener listener) {
        super(itemView);
        this.fragment = fragment;
        this.resourceHelper = resourceHelper;
        smilesView = itemView.findViewById(R.id.dailySmilesCount);
        dateView = itemView.findViewById(R.id.dailySmilesDate);
    }

    @Override
    public void bind(AdapterItem item, int position) {
        // The double cast expects this holder to get only FeedAdapterItem rows that wrap a News;
        // any other item throws ClassCastException here.
        News news = (News) ((FeedAdapterItem<?>) item).getItem();
        Resources resources = itemView.getResources();
        // The raw news.smiles count picks the plural form, while the string from
        // numberShortyConvert is the value put into it, so form and shown number come from the
        // same count.
        smilesView.setText(resources.getQuantityString(R.plurals.activity_smile_tracker_title, news.smiles,
                GarlaVelUtils.numberShortyConvert(news.smiles)));
        smilesView.setTextColor(resourceHelper.getWhite());
        // news.date is in seconds and the formatter takes milliseconds, e.g. 1,000 s becomes
        // 1,000,000 ms.
        dateView.setText(GarlaVelUtils.getDateTimeStringForDailySmiles(resources, TimeUnit.SECONDS.toMillis(news.date)));
        dateView.setTextColor(resourceHelper.getWhiteAlpha40());
    }
}
