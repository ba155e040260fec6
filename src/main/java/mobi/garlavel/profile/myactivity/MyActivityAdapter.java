/*
 * Shows a user's activity feed as a list with typed rows. Each News entry's type string chooses
 * one of several row layouts, and category header rows split the list into fresh and
 * already-viewed parts. update rebuilds the list from a fresh feed and compares each entry's date
 * with the newest date remembered in Prefs from the last update. It then inserts the headers and
 * saves the new newest date. updateNext appends later pages without headers. Row holders call back
 * into the adapter, which passes clicks on with the row's current position.
 */
package mobi.garlavel.profile.myactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import mobi.garlavel.R;
import mobi.garlavel.achievements.activities.AchievementsActivitiesViewHoldersFactory;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.comments.binders.base.BaseThumbBinder;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.profile.myactivity.holders.Category;
import mobi.garlavel.profile.myactivity.holders.CategoryAdapterItem;
import mobi.garlavel.profile.myactivity.holders.CategoryHolder;
import mobi.garlavel.profile.myactivity.holders.DailySmilesHolder;
import mobi.garlavel.profile.myactivity.holders.ProfileActivityHolder;
import mobi.garlavel.profile.myactivity.holders.ReportActivityHolder;
import mobi.garlavel.profile.myactivity.holders.UnknownActivityHolder;
import mobi.garlavel.profile.myactivity.holders.UsersActivityHolder;
import mobi.garlavel.profile.myactivity.holders.UsersCommentsActivityHolder;
import mobi.garlavel.rest.content.News;
import mobi.garlavel.rest.content.NewsFeed;
import mobi.garlavel.rest.content.Region;

public class MyActivityAdapter extends AbstractFeedAdapter<News, NewsFeed> implements MyActivityOnHolderClickListener {

    private final BaseThumbBinder thumbBinder;
    private final MyActivityResourceHelper resourceHelper;
    /**
     * Both labels are read from the fragment once, in the constructor, so the fragment must
     * already be attached to a context when the adapter is built.
     */
    private final String freshLabel;
    private final String viewedLabel;
    private final Region region;
    private final AchievementsActivitiesViewHoldersFactory achievementsViewHoldersFactory;

    public MyActivityAdapter(Fragment fragment,
                             int itemLayoutRes,
                             BaseThumbBinder thumbBinder,
                             MyActivityOnItemClickListener onItemClickListener,
                             MyActivityResourceHelper resourceHelper,
                             AchievementsActivitiesViewHoldersFactory achievementsViewHoldersFactory,
                             Region region) {
        super(fragment, itemLayoutRes, onItemClickListener);
        this.thumbBinder = thumbBinder;
        this.resourceHelper = resourceHelper;
        freshLabel = fragment.getString(R.string.activity_fresh);
        viewedLabel = fragment.getString(R.string.activity_viewed);
        this.region = region;
        this.achievementsViewHoldersFactory = achievementsViewHoldersFactory;
    }

    private View inflateItemView(ViewGroup parent, @LayoutRes int layoutRes) {
        // Passing the parent supplies layout parameters while attachToRoot false leaves adding the
        // view to the RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    // View types: -3 category, -4 daily smiles, -5 user comments, -6 profile activity,
    // -7 regular item, -8 level up, -9 new achievement, -10 report activity, -11 unknown
    @Override
    public int getItemViewType(int position) {
        // A missing list or an out-of-range position yields the unknown type instead of throwing.
        if (items == null || (items.size() <= position)) {
            return -11;
        }
        AdapterItem item = items.get(position);
        if (item instanceof CategoryAdapterItem) {
            return -3;
        }
        // Every item that is not a category header is assumed to wrap a News entry. The type
        // string picks the row type, and any unlisted string falls to the unknown row.
        News news = ((FeedAdapterItem<News>) item).getItem();
        switch (news.type) {
            case "repub":
            case "repub_of_repub":
            case "smile":
            case "smile_for_repub":
            case "content_boost":
            case "subscribe":
            case "smile_for_reply":
            case "smile_for_comment":
            case "geo_friend_accepted":
            case "friend_registered":
            case "mention_content":
            case "geo_friend_request":
                return -7;
            case "smile_tracker":
                return -4;
            case "comment":
            case "comment_for_repub":
            case "reply_for_comment":
            case "mention_user":
                return -5;
            case "ban":
            case "ban_action":
            case "unban":
            case "unban_action":
            case "strike_action":
            case "expire_strike":
            case "purchase_onetime":
            case "purchase_subscription":
            case "user_deleted":
            case "user_undeleted":
            case "featured":
            case "geo_friend_rejected":
                return -6;
            case "reported_user_banned":
            case "reported_content_banned":
            case "reported_comment_banned":
                return -10;
            case "achievement_new":
                return -9;
            case "level_up":
                return -8;
            default:
                return -11;
        }
    }

    public void insertCategory(String category) {
        // This overload puts the header at the very top with the flag off; update uses it for the
        // fresh header.
        insertCategory(category, 0, false);
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createViewHolder(View v, int type) {
        // Whatever view and type it is given, this always builds a users-activity holder.
        return new UsersActivityHolder(v, fragment, thumbBinder, this, resourceHelper, region);
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createItemViewHolder(ViewGroup parent, int type) {
        // Each type returned by getItemViewType gets its own holder and layout here. Only -7 goes
        // to the base adapter, and unmatched types, including -11, get the unknown-item row.
        switch (type) {
            case -7:
                return super.createItemViewHolder(parent, type);
            case -6:
                return new ProfileActivityHolder(inflateItemView(parent, R.layout.my_activity_profile_activity_item), fragment, thumbBinder, this, resourceHelper, region);
            case -4:
                return new DailySmilesHolder(fragment, inflateItemView(parent, R.layout.my_activity_daily_smiles_item), resourceHelper, this);
            case -10:
                return new ReportActivityHolder(inflateItemView(parent, R.layout.my_activity_report_activity_item), resourceHelper);
            case -9:
                return achievementsViewHoldersFactory.createNewAchievementViewHolder(inflateItemView(parent, R.layout.activity_new_achievement));
            case -8:
                return achievementsViewHoldersFactory.createLevelUpViewHolder(inflateItemView(parent, R.layout.activity_lvl_up));
            case -5: {
                View view = inflateItemView(parent, R.layout.my_activity_users_comments_activity_item);
                return new UsersCommentsActivityHolder(view, fragment, thumbBinder, this, resourceHelper, region);
            }
            case -3:
                return new CategoryHolder(inflateItemView(parent, R.layout.my_activity_category_item), null);
            default:
                return new UnknownActivityHolder(inflateItemView(parent, R.layout.unknown_activity_item));
        }
    }

    @Override
    protected void onItemViewRecycled(RecyclerViewBaseHolder<AdapterItem> holder) {
        // Holders are unbound as soon as their view is recycled, so each holder must cope with
        // being bound again later to a different item.
        holder.unbind();
    }

    @Override
    public void onAvatarClicked(RecyclerView.ViewHolder holder) {
        // Clicks are forwarded only to the richer listener type and only while the holder still
        // has an adapter position. A holder whose item was just removed reports NO_POSITION and is
        // ignored.
        if ((itemClickListener instanceof MyActivityOnItemClickListener) && (holder.getAdapterPosition() != RecyclerView.NO_POSITION)) {
            ((MyActivityOnItemClickListener) itemClickListener).onAvatarClicked(holder.getAdapterPosition());
        }
    }

    @Override
    public void onContentClicked(RecyclerView.ViewHolder holder) {
        if ((itemClickListener instanceof MyActivityOnItemClickListener) && (holder.getAdapterPosition() != RecyclerView.NO_POSITION)) {
            ((MyActivityOnItemClickListener) itemClickListener).onContentClicked(holder.getAdapterPosition());
        }
    }

    @Override
    public void onNickClicked(RecyclerView.ViewHolder holder) {
        if ((itemClickListener instanceof MyActivityOnItemClickListener) && (holder.getAdapterPosition() != RecyclerView.NO_POSITION)) {
            ((MyActivityOnItemClickListener) itemClickListener).onNickClicked(holder.getAdapterPosition());
        }
    }

    public void insertCategory(String name, int index, boolean lastFreshDate) {
        // The flag is stored in the Category and its meaning is up to the category holder. update
        // sets it when the viewed header does not sit at the top.
        Category category = new Category(name, lastFreshDate);
        CategoryAdapterItem catItem = new CategoryAdapterItem(category);
        addItem(catItem, index);
    }

    @Override
    public void update(NewsFeed f) {
        this.feed = f;
        items.clear();

        // -1 means no date was saved yet; then hasFresh starts true and every entry counts as
        // fresh.
        final long lastNewsDate = Prefs.instance().getLong("prefs.my_activity.last_fresh_news_date", -1L);

        boolean hasFresh = lastNewsDate == -1L;
        int firstNotNewIndex = -1;
        // Only the first entry that is not newer than the saved date is located; everything after
        // it falls below the viewed header whatever its date. Example: saved 100 and dates 150,
        // 120, 90, 80. The first two are fresh, and 90 is at index 2. Since a fresh header will be
        // inserted above it, the viewed position becomes 3.
        for (News n : f.getList()) {
            if (n.date > lastNewsDate) {
                if (!hasFresh) {
                    hasFresh = true;
                }
            } else {
                if (firstNotNewIndex < 0) {
                    int index = f.getList().indexOf(n);
                    // The +1 makes room for the fresh header, which is inserted at position 0
                    // before the viewed header is placed.
                    firstNotNewIndex = hasFresh ? (index + 1) : index;
                }
            }
            FeedAdapterItem<News> adapterItem = new FeedAdapterItem<>(n, getFeedItemType(n));
            items.add(adapterItem);
        }
        notifyDataSetChanged();

        if (!items.isEmpty()) {
            // The fresh header goes in first because firstNotNewIndex already counts its slot.
            // Reversing the two inserts would put the viewed header one row too high. With no
            // fresh entries, the viewed header lands at 0 with the flag false.
            if (hasFresh) {
                insertCategory(freshLabel);
            }
            if (firstNotNewIndex >= 0) {
                boolean hasViewed = firstNotNewIndex > 0;
                insertCategory(viewedLabel, firstNotNewIndex, hasViewed);
            }
        }
        if (!f.getList().isEmpty()) {
            // The date of the first entry is saved as the next threshold. Entries later shown with
            // a date above it count as fresh, and the feed is taken to list the newest entry
            // first.
            Prefs.instance().putLong("prefs.my_activity.last_fresh_news_date", f.getList().get(0).date);
        }
    }

    @Override
    public void updateNext(NewsFeed f) {
        // Later pages are merged into the held feed, or become the feed if none is held. Their
        // rows are appended with no headers, and the saved fresh date is left unchanged.
        if (feed == null) {
            feed = f;
        } else {
            feed.updateNext(f);
        }
        for (News n : f.getList()) {
            FeedAdapterItem<News> adapterItem = new FeedAdapterItem<>(n, getFeedItemType(n));
            items.add(adapterItem);
        }
        notifyDataSetChanged();
    }

}
