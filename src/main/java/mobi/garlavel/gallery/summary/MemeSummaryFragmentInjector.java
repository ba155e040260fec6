/*
 * Static setters that each write one collaborator straight into a field of a MemeSummaryFragment,
 * ten in all, with no checks and no order required between them. They assign the fields directly,
 * so those fields cannot be private and the fragment has to be in this package.
 */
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
 * Every setter stores its argument as given, null included. Nothing here validates an argument or
 * reads a field back, so skipping a call leaves that field untouched.
 */
public final class MemeSummaryFragmentInjector {
    public static void setProfileHelper(
            MemeSummaryFragment instance,
            AvatarUrlResolver profileHelper) {
        instance.profileHelper = profileHelper;
    }

    public static void setGeoTracker(
            MemeSummaryFragment instance,
            MapGeoPermissionTracker geoTracker) {
        instance.geoTracker = geoTracker;
    }

    /**
     * The field is named geoPermissions but receives the GeoCriterion. The separate geoTracker
     * field is filled by setGeoTracker with a different type.
     */
    public static void setGeoPermissions(
            MemeSummaryFragment instance,
            GeoCriterion geoCriterion) {
        instance.geoPermissions = geoCriterion;
    }

    public static void setGson(
            MemeSummaryFragment instance,
            Gson gson) {
        instance.gson = gson;
    }

    public static void setPresenter(
            MemeSummaryFragment instance,
            MemeSummaryPresenter summaryPresenter) {
        instance.presenter = summaryPresenter;
    }

    public static void setContentHolder(
            MemeSummaryFragment instance,
            ContentDescriptionViewModel contentDescriptionViewModel) {
        instance.contentHolder = contentDescriptionViewModel;
    }

    public static void setUserNavigator(
            MemeSummaryFragment instance,
            ProfileFlowListener userNavigator) {
        instance.userNavigator = userNavigator;
    }

    public static void setSnackbarHelper(
            MemeSummaryFragment instance,
            FavoritesSnackbarHelper favoritesSnackbarHelper) {
        instance.snackbarHelper = favoritesSnackbarHelper;
    }

    public static void setContentActions(
            MemeSummaryFragment instance,
            CounterFlowListener contentActions) {
        instance.contentActions = contentActions;
    }

    public static void setColorResolver(MemeSummaryFragment instance, AvailableColorResolver availableColorResolver) {
        instance.colorResolver = availableColorResolver;
    }
}
