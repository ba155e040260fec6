package gallery;

import androidx.lifecycle.ViewModel;

/**
 * The view model of a gallery screen, kept across its recreation.
 */
public class GalleryViewModel extends ViewModel {
}
