package mobi.garlavel.gallery_new;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import mobi.garlavel.gallery.GalleryFactory;
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment;
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment;
import mobi.garlavel.main.menu.MainMenuItem;

/**
 * Makes the galleries of the vertical feed (v2) for the main-menu feeds.
 */
public class NewGalleryFactory implements GalleryFactory {

    @Override
    public Fragment getMenuFragment(MainMenuItem menuItem, Bundle args) {
        Fragment fragment;
        switch (menuItem) {
            case FEATURED:
                fragment = new NewFeaturedFragment();
                break;
            case COLLECTIVE:
                fragment = new NewCollectiveFragment();
                break;
            case SUBSCRIPTIONS:
                fragment = new NewSubscriptionsFragment();
                break;
            case RECOMMENDED:
                return NewRecommendedFragment.createInstance(args);
            default:
                throw new IllegalArgumentException("No gallery for menu item " + menuItem);
        }
        fragment.setArguments(args);
        return fragment;
    }
}
