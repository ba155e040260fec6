package mobi.garlavel.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import mobi.garlavel.main.menu.MainMenuItem;

/**
 * Makes the gallery screen of a main-menu feed (featured, collective, subscriptions,
 * recommended) with its arguments.
 */
public interface GalleryFactory {

    Fragment getMenuFragment(MainMenuItem menuItem, Bundle args);
}
