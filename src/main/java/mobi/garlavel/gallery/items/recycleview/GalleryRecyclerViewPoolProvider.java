/*
 * Builds one RecyclerView.RecycledViewPool per gallery scope, sets how many recycled holders it
 * may keep per view type, and can prefill it with newly created holders. The constructor applies
 * the limits before the pool is handed out, so both warmUpPool and normal recycling see them.
 * getPool returns the same pool to every caller. clear drops the held holders but keeps the
 * limits.
 */
package mobi.garlavel.gallery.items.recycleview;

import static mobi.garlavel.gallery.items.recycleview.GalleryItemViewType.*;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import mobi.garlavel.app.features.params.RecyclerPoolAdjustmentParams;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.items.recycleview.factory.holder.GalleryItemHolderFactory;
import mobi.garlavel.gallery.items.recycleview.holder.GalleryItemViewHolder;

@GalleryScope
public class GalleryRecyclerViewPoolProvider {

    private final GalleryItemHolderFactory holderFactory;
    private final RecyclerPoolAdjustmentParams poolAdjustmentParams;
    private final RecyclerView.RecycledViewPool recycledViewPool;


    @Inject
    public GalleryRecyclerViewPoolProvider(RecyclerPoolAdjustmentParams poolParams, GalleryItemHolderFactory holderFactory) {
        this.poolAdjustmentParams = poolParams;
        this.holderFactory = holderFactory;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
        configurePool();
    }

    /**
     * Poster, video and native ad sizes come from the params, cast to int. Every other listed type
     * gets 0, so its holders are never kept and a new one is created each time. Types not listed
     * here, such as GIF_CONTENT, keep RecyclerView's default limit of 5.
     */
    private void configurePool() {
        recycledViewPool.setMaxRecycledViews(POSTER_CONTENT, (int) poolAdjustmentParams.getPosterPoolSize());
        recycledViewPool.setMaxRecycledViews(APP_CONTENT, 0);
        recycledViewPool.setMaxRecycledViews(YOUTUBE_VIDEO_CONTENT, 0);
        // The three video view types share one configured size, but each type is counted against
        // it separately.
        recycledViewPool.setMaxRecycledViews(EXO_CONTENT, (int) poolAdjustmentParams.getVideoPoolSize());
        recycledViewPool.setMaxRecycledViews(EXO_AV_CONTENT, (int) poolAdjustmentParams.getVideoPoolSize());
        recycledViewPool.setMaxRecycledViews(EXO_COPYRIGHT_AV_CONTENT, (int) poolAdjustmentParams.getVideoPoolSize());
        recycledViewPool.setMaxRecycledViews(NATIVE_AD, (int) poolAdjustmentParams.getNativePoolSize());

        recycledViewPool.setMaxRecycledViews(ELEMENTS_EXPLORE_CHANNELS, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_OPEN_CHATS_V2, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_REGISTRATION, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_EMAIL_VERIFICATION, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_TRENDING_COMMENTS, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_COLLECTIVE, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_EXPLAIN_UNREADS, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_USER_COMPILATION, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENT_ASK_TO_SMILE, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_USERS_TOP, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_MAP, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_CREATE_PROFILE, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_UPLOAD_CONTENT, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_TOP_CREATORS, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_COLLECT_FAVORITE_CREATORS, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_GET_LIKES_SUBSCRIBERS, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_EXPLAIN_COLLECTIVE, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_INVITE_FRIENDS, 0);
        recycledViewPool.setMaxRecycledViews(ELEMENTS_GARLAVEL_X_TRANSITION, 0);

        recycledViewPool.setMaxRecycledViews(REPORT, 0);
        recycledViewPool.setMaxRecycledViews(UNKNOWN, 0);

        //announcement
        recycledViewPool.setMaxRecycledViews(COLLECTIVE_ANNOUNCEMENT, 0);
        recycledViewPool.setMaxRecycledViews(TOP_FOR_SUBSCRIBE_LIST, 0);
    }

    public RecyclerView.RecycledViewPool getPool() {
        return recycledViewPool;
    }

    public void clear() {
        recycledViewPool.clear();
    }

    /**
     * Creates three poster holders and one holder of each of four other types, so later requests
     * for these types can be served from the pool instead of creating holders. putRecycledView
     * discards a holder once its type already holds its limit. For example, with a poster limit of
     * 2, the third poster holder is dropped.
     */
    public void warmUpPool(ViewGroup parent) {
        prefillHolder(parent, POSTER_CONTENT);
        prefillHolder(parent, POSTER_CONTENT);
        prefillHolder(parent, POSTER_CONTENT);
        prefillHolder(parent, NATIVE_AD);
        prefillHolder(parent, EXO_CONTENT);
        prefillHolder(parent, EXO_AV_CONTENT);
        prefillHolder(parent, EXO_COPYRIGHT_AV_CONTENT);
    }

    private void prefillHolder(ViewGroup parent, @GalleryItemViewType int viewType) {
        GalleryItemViewHolder holder = holderFactory.createHolder(viewType, parent);
        recycledViewPool.putRecycledView(holder);
    }
}
