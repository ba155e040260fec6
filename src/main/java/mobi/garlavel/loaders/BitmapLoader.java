/*
 * An AsyncTaskLoader base that delegates loading to loadSlicedBitmap and, when cacheResult is set,
 * keeps the last result so a restart delivers it without loading again.
 */
package mobi.garlavel.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import co.milavia.bricks.art.bitmap.SlicedBitmap;

public abstract class BitmapLoader extends AsyncTaskLoader<SlicedBitmap> {

    private final boolean cacheResult;
    private SlicedBitmap cachedBitmap;

    public BitmapLoader(Context context, boolean cacheResult) {
        super(context);
        this.cacheResult = cacheResult;
    }

    @Override
    protected void onStartLoading() {
        // A null result is never reused, so a failed load runs again on the next start.
        if (cacheResult && cachedBitmap != null) {
            deliverResult(cachedBitmap);
        } else {
            forceLoad();
        }
    }

    @Override
    public SlicedBitmap loadInBackground() {
        SlicedBitmap sbm = loadSlicedBitmap();
        if (cacheResult) {
            cachedBitmap = sbm;
        }
        return sbm;
    }

    protected abstract SlicedBitmap loadSlicedBitmap();

}
