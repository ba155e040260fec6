package mobi.garlavel.gallery.content;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mobi.garlavel.rest.content.GarlaVel;

/**
 * The filter of published feeds: of the incoming items it keeps those not shown yet, dropping
 * empty items, items without an id, items reported as abuse and repeats.
 */
public class GarlaVelContentFilter implements ContentFilter<GarlaVel> {

    @Inject
    public GarlaVelContentFilter() {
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
            if (item == null || TextUtils.isEmpty(item.id) || item.isAbused()) {
                continue;
            }
            if (seenIds.add(item.id)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The items of incomingFeed that oldFeed doesn't hold yet.
     */
    @NonNull
    public List<GarlaVel> calculateDiff(@Nullable List<GarlaVel> oldFeed, @NonNull List<GarlaVel> incomingFeed) {
        return filter(incomingFeed, oldFeed);
    }
}
