/*
 * Keeps one RecyclerView.RecycledViewPool per gallery scope, sets a holder limit for each view
 * type when constructed, and can pre-fill the pool before any list needs it. The constructor reads
 * the pool sizes, creates the pool and applies the limits, in that order. warmUpPool builds
 * holders through the item holder factory and drops them into the pool. getPool returns the same
 * pool object every time, and clear empties the pooled holders without undoing the limits.
 */
package mobi.garlavel.gallery_new.items.recycleview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import mobi.garlavel.app.features.params.RecyclerPoolAdjustmentParams;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery_new.items.recycleview.factory.holder.NewGalleryItemHolderFactory;
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder;

/**
 * Fills up {@link RecyclerView.RecycledViewPool} with initial parameters
 */
@GalleryScope
public class NewGalleryRecyclerViewPoolProvider {

    /**
     * Read once in the constructor. Because configurePool also runs only there, settings read
     * later never resize the pool.
     */
    private final RecyclerPoolAdjustmentParams poolAdjustmentParams;
    /**
     * Created here rather than injected, so each instance of this class owns its own pool.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final NewGalleryItemHolderFactory holderFactory;

    /**
     * poolAdjustmentParams must be assigned before configurePool runs, because configurePool reads
     * it; calling it earlier would throw a NullPointerException.
     */
    @Inject
    public NewGalleryRecyclerViewPoolProvider(NewGalleryItemHolderFactory holderFactory, GarlaVelAppFeaturesHelper featuresHelper) {
        this.poolAdjustmentParams = featuresHelper.getRecyclerPoolAdjustmentParams();
        this.holderFactory = holderFactory;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
        configurePool();
    }

    // The numbers are gallery item view types; a limit of 0 disables recycling for that type.
    private void configurePool() {
        // The (int) cast narrows the configured size. A size of 0 here would stop type-2 holders
        // from being pooled at all, including those added by warmUpPool.
        recycledViewPool.setMaxRecycledViews(2, (int) poolAdjustmentParams.getPosterPoolSize());
        recycledViewPool.setMaxRecycledViews(1, 0);
        recycledViewPool.setMaxRecycledViews(200, 0);
        // Types 100, 101 and 102 share one size value, but each gets its own limit. With a size of
        // 4, up to 12 of these holders can be pooled in total.
        recycledViewPool.setMaxRecycledViews(100, (int) poolAdjustmentParams.getVideoPoolSize());
        recycledViewPool.setMaxRecycledViews(101, (int) poolAdjustmentParams.getVideoPoolSize());
        recycledViewPool.setMaxRecycledViews(102, (int) poolAdjustmentParams.getVideoPoolSize());
        recycledViewPool.setMaxRecycledViews(600, (int) poolAdjustmentParams.getNativePoolSize());
        // A limit of 0 means a holder of that type is dropped when put into the pool, so every
        // holder of that type is built fresh.
        recycledViewPool.setMaxRecycledViews(300, 0);
        recycledViewPool.setMaxRecycledViews(321, 0);
        recycledViewPool.setMaxRecycledViews(302, 0);
        recycledViewPool.setMaxRecycledViews(303, 0);
        recycledViewPool.setMaxRecycledViews(304, 0);
        recycledViewPool.setMaxRecycledViews(305, 0);
        recycledViewPool.setMaxRecycledViews(314, 0);
        recycledViewPool.setMaxRecycledViews(306, 0);
        recycledViewPool.setMaxRecycledViews(313, 0);
        recycledViewPool.setMaxRecycledViews(312, 0);
        recycledViewPool.setMaxRecycledViews(311, 0);
        recycledViewPool.setMaxRecycledViews(315, 0);
        recycledViewPool.setMaxRecycledViews(316, 0);
        recycledViewPool.setMaxRecycledViews(317, 0);
        recycledViewPool.setMaxRecycledViews(318, 0);
        recycledViewPool.setMaxRecycledViews(319, 0);
        recycledViewPool.setMaxRecycledViews(320, 0);
        recycledViewPool.setMaxRecycledViews(322, 0);
        recycledViewPool.setMaxRecycledViews(323, 0);
        recycledViewPool.setMaxRecycledViews(500, 0);
        recycledViewPool.setMaxRecycledViews(0, 0);
        recycledViewPool.setMaxRecycledViews(401, 0);
        recycledViewPool.setMaxRecycledViews(402, 0);
    }

    /**
     * putRecycledView keeps the holder only while that type's pool is below its limit. A holder
     * past the limit is built and then dropped.
     */
    private void prefillHolder(ViewGroup parent, int viewType) {
        NewGalleryItemViewHolder holder = holderFactory.createHolder(viewType, parent);
        recycledViewPool.putRecycledView(holder);
    }

    /**
     * Removes the pooled holders of every type but keeps the limits set in configurePool, so a
     * later warmUpPool refills within the same caps.
     */
    public void clear() {
        recycledViewPool.clear();
    }

    /**
     * Returns the same pool on every call, so any RecyclerViews given it take holders from and
     * return them to one shared set.
     */
    public RecyclerView.RecycledViewPool getPool() {
        return recycledViewPool;
    }

    /**
     * Adds three type-2 holders and one holder each of types 600, 100, 101 and 102. With a poster
     * size of 2, the third type-2 holder is built and then dropped; with a size of 5, all three
     * are kept. Calling this again adds more holders, still capped by the same limits.
     */
    public void warmUpPool(ViewGroup parent) {
        prefillHolder(parent, 2);
        prefillHolder(parent, 2);
        prefillHolder(parent, 2);
        prefillHolder(parent, 600);
        prefillHolder(parent, 100);
        prefillHolder(parent, 101);
        prefillHolder(parent, 102);
    }
}
