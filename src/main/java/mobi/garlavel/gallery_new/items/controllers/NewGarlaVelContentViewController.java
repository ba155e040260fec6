/*
 * Adds a content id to the base item controller. attach reads the id from the args, detach clears
 * it, and getContent resolves the id to a GarlaVel object through the fragment.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.Assert;

import javax.annotation.Nullable;

import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.rest.content.GarlaVel;

public abstract class NewGarlaVelContentViewController extends NewGalleryItemViewController {
    public static final String ARG_CONTENT_ID = "arg.content.id";
    private String contentId;

    public NewGarlaVelContentViewController(NewGalleryViewItemEventListener listener, NewGalleryFragment fragment, FragmentActivity activity) {
        super(listener, fragment, activity);
    }

    @Override
    public void attach(View v) {
        // The id is read before super.attach, so it is already set for anything the base attach
        // triggers. Null args throw here.
        contentId = getArgs().getString(ARG_CONTENT_ID);
        super.attach(v);
    }

    @Override
    public void detach() {
        super.detach();
        // Cleared only after the base detach, so the id is still readable while detach runs.
        contentId = null;
    }

    /**
     * Returns null and reports a failure when the controller is detached or no id was stored.
     * Otherwise it asks the fragment to find the content by id.
     */
    @Nullable
    protected final GarlaVel getContent() {
        if (!isAttached()) {
            Assert.fail("holder is detached " + getClass().getCanonicalName());
            return null;
        }
        if (contentId == null) {
            Assert.fail("content id is null " + getGalleryItemId());
            return null;
        }
        return getFragment().findFunny(contentId);
    }

    protected final String getContentId() {
        return contentId;
    }
}
