package mobi.garlavel.gallery.intro;

import android.content.Context;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.OverlayVisibilityCallback;

/**
 * The long intro laid over the gallery: it starts, tells the callbacks when it covers the gallery,
 * and tells the action listener which step the user finished.
 */
public interface ILongIntroViewController {

    void startLongIntro(Context context);

    void addIntroCallback(OverlayVisibilityCallback callback);

    void removeIntroCallback(OverlayVisibilityCallback callback);

    void setLongIntroActionListener(@Nullable LongIntroActionListener listener);
}
