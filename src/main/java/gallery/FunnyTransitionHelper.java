package gallery;

import androidx.annotation.Nullable;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * Animates the change from one content of the gallery to the next.
 */
public interface FunnyTransitionHelper {
    void animate(@Nullable GarlaVel oldContent, @Nullable GarlaVel newContent, boolean forward);
}
