package mobi.garlavel.view.content;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Keeps the try-again view of a page whose content failed to load centred over the content view,
 * the way the progress is placed.
 */
public class ContentTryAgainBehavior extends ContentProgressBehavior {

    public ContentTryAgainBehavior() {
    }

    public ContentTryAgainBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
