package mobi.garlavel.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.Lazy;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.comments.gallery.CommentsGalleryFragment;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.explore.channel.ChannelGridFragment;
import mobi.garlavel.gallery.explore.channel.ChannelParams;
import mobi.garlavel.gallery.explore.tag.TagGridFragment;
import mobi.garlavel.gallery.explore.tag.TagParams;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.util.deeplink.DeepLinkHandler;

/**
 * Opens what an intent asks for inside the main screen. An intent for a menu item goes to the
 * menu; an intent marked "intent.nonmenu.fragment" opens its screen over the current one: a link
 * (ACTION_VIEW) through the deep link handling, a profile, the fragment class it names, or the
 * gallery of a single post (a push's, "intent.gallery.type" TYPE_MONO with its ARG_INTENT_INFO), or
 * the grid of a tag or channel (its "ExploreItemParams": a searched tag, an explore channel) and its
 * gallery (TYPE_TAG / TYPE_CHANNEL with the same params, a tap in the grid), or the gallery of a comment's
 * attached content (TYPE_COMMENTS with its CommentsGalleryParams, Navigator.navigateToCommentsGallery). A
 * non-menu intent that names no screen known here is treated as a menu intent.
 */
@ActivityScope
public class MenuIntentHandler {

    private final MenuController menuController;
    private final RootNavigationController rootNavigationController;
    private final Lazy<DeepLinkHandler> deepLinkHandlerLazy;

    @Inject
    public MenuIntentHandler(MenuController menuController,
                             RootNavigationController rootNavigationController,
                             Lazy<DeepLinkHandler> deepLinkHandlerLazy) {
        this.menuController = menuController;
        this.rootNavigationController = rootNavigationController;
        this.deepLinkHandlerLazy = deepLinkHandlerLazy;
    }

    public void handleIntent(@Nullable Intent intent) {
        if (intent != null && intent.getBooleanExtra("intent.nonmenu.fragment", false) && handleNonMenuIntent(intent)) {
            return;
        }
        menuController.processMenuIntent(intent);
    }

    /**
     * Opens the profile of the user with [userId] over the current screen.
     */
    public void openProfile(@NonNull String userId) {
        Bundle args = new Bundle();
        args.putString(NonMenuFragmentCreator.ARG_PROFILE_USER_ID, userId);
        rootNavigationController.navigateTo(NonMenuFragmentCreator.PROFILE_SCREEN_KEY, args);
    }

    private boolean handleNonMenuIntent(@NonNull Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            deepLinkHandlerLazy.get().handle(intent);
            return true;
        }
        if (intent.hasExtra("intent.profile_data")
                || intent.hasExtra(NonMenuFragmentCreator.ARG_PROFILE_USER_ID)
                || "intent.type.profile".equals(intent.getStringExtra("intent.type"))) {
            rootNavigationController.navigateTo(NonMenuFragmentCreator.PROFILE_SCREEN_KEY, intent);
            return true;
        }
        String startFragment = intent.getStringExtra("intent.just.start_fragment");
        if (!TextUtils.isEmpty(startFragment)) {
            rootNavigationController.navigateTo(startFragment, intent.getExtras());
            return true;
        }
        if (intent.getSerializableExtra("intent.gallery.type") == Gallery.NonMenuType.TYPE_MONO && intent.hasExtra("ARG_INTENT_INFO")) {
            rootNavigationController.navigateTo(Gallery.NonMenuType.TYPE_MONO.name(), intent.getExtras());
            return true;
        }
        Object galleryType = intent.getSerializableExtra("intent.gallery.type");
        if ((galleryType == Gallery.NonMenuType.TYPE_TAG || galleryType == Gallery.NonMenuType.TYPE_CHANNEL) && intent.hasExtra("ExploreItemParams")) {
            rootNavigationController.navigateTo(((Gallery.NonMenuType) galleryType).name(), intent.getExtras());
            return true;
        }
        if (galleryType == Gallery.NonMenuType.TYPE_COMMENTS && intent.hasExtra(CommentsGalleryFragment.PARAMS_KEY)) {
            rootNavigationController.navigateTo(Gallery.NonMenuType.TYPE_COMMENTS.name(), intent.getExtras());
            return true;
        }
        Object exploreItemParams = intent.getParcelableExtra("ExploreItemParams");
        if (galleryType == null && (exploreItemParams instanceof TagParams || exploreItemParams instanceof ChannelParams)) {
            rootNavigationController.navigateTo(exploreItemParams instanceof TagParams ? TagGridFragment.TAG : ChannelGridFragment.TAG, intent.getExtras());
            return true;
        }
        return false;
    }
}
