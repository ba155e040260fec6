package mobi.garlavel.comments.gallery;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mobi.garlavel.gallery.content.ContentFilter;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * The filter of the comments gallery: the contents attached to comments are not published, so of
 * the incoming items it only drops empty items, items without an id, deleted items and repeats.
 */
public class CommentsGalleryContentFilter implements ContentFilter<GarlaVel> {
    @Inject
    public CommentsGalleryContentFilter() {
    }

    @NonNull
    @Override
    public List<GarlaVel> filter(@NonNull List<GarlaVel> incoming, @Nullable List<GarlaVel> present) {
        Set<String> seenIds = new HashSet<>();
        if (present != null) {
            for (GarlaVel item : present) {
                if (item != null && item.id != null) {
                    seenIds.add(item.id);
                }
            }
        }
        List<GarlaVel> result = new ArrayList<>(incoming.size());
        for (GarlaVel item : incoming) {
            if (item == null || TextUtils.isEmpty(item.id) || item.isDeleted()) {
                continue;
            }
            if (seenIds.add(item.id)) {
                result.add(item);
            }
        }
        return result;
    }
}
