package mobi.garlavel.gallery.summary;

import colors.AvailableColorResolver;

import com.google.gson.Gson;

import contentdescription.ContentDescriptionViewModel;

import mobi.garlavel.map.GeoCriterion;
import geo.MapGeoPermissionTracker;

import app.navigation2.CounterFlowListener;
import app.navigation2.ProfileFlowListener;

import premium.MemeSummaryPresenter;

import app.profile.AvatarUrlResolver;

import util.FavoritesSnackbarHelper;

/**
 * Static setters that assign one field of MemeSummaryFragment each. No value is checked, so
 * whatever is passed, including null, is what the fragment later reads.
 */
public final class MemeSummaryFragmentInjector {
    /**
     * Assigns the fragment's profileHelper field.
     */
    public static void setMemeNavigator(
            MemeSummaryFragment instance,
            AvatarUrlResolver editorProfileNavigator) {
        instance.profileHelper = editorProfileNavigator;
    }

    public static void setRatingBinder(
            MemeSummaryFragment instance,
            MapGeoPermissionTracker geoTracker) {
        instance.geoTracker = geoTracker;
    }

    /**
     * Assigns the fragment's geoPermissions field.
     */
    public static void setMemeStatsTracker(
            MemeSummaryFragment instance,
            GeoCriterion memeStatTracker) {
        instance.geoPermissions = memeStatTracker;
    }

    public static void setGson(
            MemeSummaryFragment instance,
            Gson gson) {
        instance.gson = gson;
    }

    public static void setFavoritesStore(
            MemeSummaryFragment instance,
            MemeSummaryPresenter summaryPresenter) {
        instance.presenter = summaryPresenter;
    }

    /**
     * Assigns the fragment's contentHolder field.
     */
    public static void setVoteController(
            MemeSummaryFragment instance,
            ContentDescriptionViewModel contentDescriptionViewModel) {
        instance.contentHolder = contentDescriptionViewModel;
    }

    public static void setTagRouter(
            MemeSummaryFragment instance,
            ProfileFlowListener usersUtilsNavigation) {
        instance.userNavigator = usersUtilsNavigation;
    }

    /**
     * Assigns the fragment's snackbarHelper field.
     */
    public static void setReactionsBinder(
            MemeSummaryFragment instance,
            FavoritesSnackbarHelper favoritesSnackbarHelper) {
        instance.snackbarHelper = favoritesSnackbarHelper;
    }

    /**
     * Assigns the fragment's contentActions field.
     */
    public static void setPageCoordinator(
            MemeSummaryFragment instance,
            CounterFlowListener memeDetailActionsDelegate) {
        instance.contentActions = memeDetailActionsDelegate;
    }

    /**
     * Assigns the fragment's colorResolver field.
     */
    public static void setSharer(MemeSummaryFragment instance, AvailableColorResolver availableColorResolver) {
        instance.colorResolver = availableColorResolver;
    }
}
