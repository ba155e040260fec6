/*
 * Drives an audio-video gallery item on top of the base exo controller. It shows a sound button
 * whose selected state mirrors the sound-enabled flag held by soundController, and it turns that
 * flag into player volume: 1.0 when on and 0.0 when off. A listener on audioController follows the
 * device volume, so dropping to zero mutes and rising above zero unmutes. The listener is added
 * when a player attaches, or when the item appears while attached and the player is busy, and it
 * is removed on release, on disappearance and on detach. Between attach and detach, the subtitles
 * presenter and the side-tap interceptor for the sound button stay registered. While playback
 * runs, the window is kept awake.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.utils.bundle.BundleBuilder;
import co.milavia.bricks.utils.bundle.BundleUtilsKt;

import javax.inject.Inject;

import kotlin.Unit;

import mobi.garlavel.R;
import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesButtonPresenter;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.util.ContentUtils;

public class NewExoAVContentViewController extends NewExoContentViewController {

    /**
     * Bound from R.id.sound by the view binding and set to null again by its unbind, so it is only
     * usable between bind and unbind. Its selected state is the visible copy of the sound flag.
     */
    @BindView(R.id.sound) protected ImageView soundView;

    /**
     * Source of the sound-enabled flag. This controller keeps no copy of it, so every check
     * re-reads it through isSoundOn.
     */
    @NonNull private final SoundController soundController;
    /**
     * Reports device volume changes to audioListener while the listener is registered.
     */
    @NonNull private final AudioController audioController;
    /**
     * Gets the sound button as a click interceptor from attach until detach.
     */
    @NonNull private final SideTapController sideTapController;
    @NonNull private final SubtitlesButtonPresenter subtitlesPresenter;
    /**
     * A single instance created with the controller, so each addListener and removeListener call
     * refers to the same object and a removal matches an earlier add.
     */
    @NonNull private final AudioController.AudioControllerListener audioListener = new VolumeListener();

    /**
     * Callback for createBundle. It stores the subtitle URL of the current content under a fixed,
     * fully qualified key and returns Unit so it fits the Kotlin function type. Any reader of the
     * bundle must use the same key string.
     */
    private Unit putSubtitleUrl(BundleBuilder args){
        args.set("mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SUBTITLE_URL", ContentUtils.getSubtitleUrl(getContent()));
        return Unit.INSTANCE;
    }

    /**
     * Injected constructor. The base class receives all but four dependencies; this class keeps
     * the audio controller, sound controller, subtitles presenter and side-tap controller for
     * itself.
     */
    @Inject
    public NewExoAVContentViewController(@NonNull NewGalleryViewItemEventListener eventListener,
                                         @NonNull NewGalleryFragment galleryFragment,
                                         @NonNull FragmentActivity activity,
                                         @NonNull NewAuthorHeaderTypeCriterion authorHeaderCriterion,
                                         @NonNull GalleryAnalyticsEventsManager analyticsEventsManager,
                                         @NonNull NewThumbViewController thumbViewController,
                                         @NonNull ContentDownloadConnectionObservable contentDownloadConnectionObservable,
                                         @NonNull NewSubscribeButtonViewController subscribeButtonViewController,
                                         @NonNull AdapterItemDelegate adapterItemDelegate,
                                         @NonNull MediaCacheManager mediaCacheManager,
                                         @NonNull AudioController audioController,
                                         @NonNull SoundController soundController,
                                         @NonNull NewPagerScrollNotifier pagerScrollNotifier,
                                         @NonNull NewSingleExoPlayerPresenter singleExoPlayerPresenter,
                                         @NonNull NewBlurItemControllerFactory blurItemControllerFactory,
                                         @NonNull NewThumbDecoratorFactory thumbDecoratorFactory,
                                         @NonNull NewHeaderActionsPresenter headerActionsPresenter,
                                         @NonNull SubtitlesButtonPresenter subtitlesButtonPresenter,
                                         @NonNull ForceUpdateCriterion forceUpdateCriterion,
                                         @NonNull GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
                                         @NonNull ItemsLayoutProvider itemsLayoutProvider,
                                         @NonNull ItemTouchPresenter itemTouchPresenter,
                                         @NonNull ContentViewedTimeManager contentViewedTimeManager,
                                         @NonNull SideTapController sideTapController,
                                         @NonNull WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
        // The argument order follows the base constructor, not this one. For example,
        // forceUpdateCriterion goes after contentViewedTimeManager here.
        super(eventListener, galleryFragment, activity, authorHeaderCriterion, analyticsEventsManager, thumbViewController,
                contentDownloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate, mediaCacheManager,
                pagerScrollNotifier, singleExoPlayerPresenter, blurItemControllerFactory, thumbDecoratorFactory, headerActionsPresenter, bottomPanelPresenter,
                itemsLayoutProvider, itemTouchPresenter, contentViewedTimeManager, forceUpdateCriterion, withoutThumbnailsVideoCriterion);
        this.audioController = audioController;
        this.soundController = soundController;
        subtitlesPresenter = subtitlesButtonPresenter;
        this.sideTapController = sideTapController;
    }

    /**
     * Before data is bound, the sound button is made visible and synced to the stored flag. A
     * recycled view therefore never shows a stale state.
     */
    @Override
    protected void onBeforeBind() {
        super.onBeforeBind();
        soundView.setVisibility(View.VISIBLE);
        soundView.setSelected(isSoundOn());
    }

    /**
     * Base setup runs first. updateVolume then applies the stored flag only if a player is already
     * available and does nothing otherwise. The subtitles presenter gets a bundle built by
     * putSubtitleUrl, and the sound button is registered so side taps do not swallow its clicks.
     */
    @Override
    public void attach(View contentView) {
        super.attach(contentView);
        updateVolume();
        subtitlesPresenter.attach(contentView, BundleUtilsKt.createBundle(w -> putSubtitleUrl(w)));
        sideTapController.addClickInterceptor(soundView);
    }

    /**
     * Undoes attach in reverse order and calls the base last, so this class's hooks are gone
     * before the base tears down. The listener is removed here as well, in case neither release
     * nor disappearance already removed it.
     */
    @Override
    public void detach() {
        sideTapController.removeClickInterceptor(soundView);
        subtitlesPresenter.detach();
        audioController.removeListener(audioListener);
        super.detach();
    }

    /**
     * After the base wires the player, the volume listener starts and audio output is enabled. The
     * actual level is set by updateVolume, which runs on attach and each time playback reports
     * playing.
     */
    @Override
    protected void onPlayerAttached(@NonNull ExoPlayerFacade playerFacade) {
        super.onPlayerAttached(playerFacade);
        audioController.addListener(audioListener);
        playerFacade.setAudioEnabled(true);
    }

    /**
     * Without a player there is nothing to adjust, so volume events stop being observed.
     */
    @Override
    protected void onPlayerReleased() {
        super.onPlayerReleased();
        audioController.removeListener(audioListener);
    }

    /**
     * The layout comes from itemsLayoutProvider instead of a constant, so the provider decides
     * which AV layout this item inflates.
     */
    @Override
    public int getLayoutId() {
        return itemsLayoutProvider.getAvVideoLayout();
    }

    /**
     * Three cases. If the controller is not attached, the listener is removed and a soft failure
     * is reported. If it is attached and appeared while the player is busy, the listener is added.
     * Otherwise it is removed. For example, appeared=true with an idle player removes the
     * listener, and appeared=false always removes it.
     */
    @Override
    public void onAppearedChanged(boolean appeared) {
        super.onAppearedChanged(appeared);
        if (!isAttached()) {
            audioController.removeListener(audioListener);
            SoftAssert.fail("Call ExoAVContentViewController.onAppearedChanged when the controller is detached");
        } else if (appeared && isPlayerBusy()) {
            audioController.addListener(audioListener);
        } else {
            audioController.removeListener(audioListener);
        }
    }

    /**
     * Re-reads the flag when this page becomes current, so any change to it since the last sync
     * shows on the button.
     */
    @Override
    public void onPageSelected() {
        super.onPageSelected();
        soundView.setSelected(isSoundOn());
    }

    /**
     * Flips the stored flag. For example, if the flag is on, the click stores off, sets volume 0.0
     * and deselects the button.
     */
    @OnClick(R.id.sound)
    public void onSoundClick() {
        applySoundState(!isSoundOn());
    }

    /**
     * The sound button is the reverse of interactivity: INVISIBLE while content is interactive,
     * which keeps its layout space, and VISIBLE otherwise.
     */
    @Override
    protected void setContentInteractive(boolean interactive) {
        super.setContentInteractive(interactive);
        soundView.setVisibility(interactive ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * While playing, FLAG_KEEP_SCREEN_ON stops the display from sleeping, and the volume is
     * re-applied from the flag. On pause or stop the flag is cleared so the screen can time out
     * again.
     */
    @Override
    protected void onPlaybackChanged(long progress, boolean isPlaying) {
        super.onPlaybackChanged(progress, isPlaying);
        if (isPlaying) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            updateVolume();
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * The order matters. The flag is stored first so that updateVolume, which reads it back
     * through isSoundOn, applies the new value. The button is updated last.
     */
    private void applySoundState(boolean soundEnabled) {
        storeSoundEnabled(soundEnabled);
        updateVolume();
        soundView.setSelected(soundEnabled);
    }

    private boolean isSoundOn() {
        return soundController.isSoundEnabled();
    }

    private void storeSoundEnabled(boolean enabled) {
        soundController.setSoundEnabled(enabled);
    }

    /**
     * Returns early when no player is available, and the next attach or playing callback applies
     * the level instead. The flag maps to full or zero volume only, never to an intermediate
     * level.
     */
    private void updateVolume() {
        if (!isPlayerAvailable()) {
            return;
        }
        float volume = isSoundOn() ? 1.0f : 0.0f;
        getPlayerFacade().setVolume(volume);
    }

    // Keeps the sound toggle in sync with the device volume level
    private final class VolumeListener implements AudioController.AudioControllerListener {

        /**
         * Acts only on a mismatch between device level and flag. Level 0 while the flag is on
         * mutes, and level 5 while it is off unmutes. Level 5 while on, or 0 while off, does
         * nothing, so repeated events do not store the flag again.
         */
        @Override
        public void volumeLevelChanged(int newVolumeLevel) {
            boolean soundOn = isSoundOn();
            if (newVolumeLevel == 0 && soundOn) {
                applySoundState(false);
            } else if (!soundOn && newVolumeLevel > 0) {
                applySoundState(true);
            }
        }
    }
}
