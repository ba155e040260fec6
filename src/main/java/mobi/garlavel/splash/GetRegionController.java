/*
 * Determines the app's region during splash by asking a geo-IP endpoint for a suggested region,
 * with an unknown region as the fallback on error or timeout. The answer is held back until the
 * local privacy state allows it and an accepted installation is available. The result goes to a
 * replay subject of size one. A screen started later still gets the last region, and while no
 * region is identified it passes that region to the chooser. The chooser either identifies a
 * region directly or shows a dialog whose listener does so.
 */
package mobi.garlavel.splash;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import co.milavia.bricks.utils.DisposeUtilKt;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.analytics.time.TimeGapType;
import mobi.garlavel.analytics.time.TimeToStartController;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.chooser.RegionChooseAction;
import mobi.garlavel.international.chooser.RegionChooseDialogFragment;
import mobi.garlavel.international.chooser.RegionChooseListener;
import mobi.garlavel.international.domain.RegionCode;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.privacy.PrivacyState;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.RestResponse;

/**
 * Class that encapsulates region loading logic during splash
 */
@Singleton
public class GetRegionController {
    private final IRegionChooser regionChooser;
    private final PrivacyController privacyController;
    private final RegionManager regionManager;
    private final RegionChooseListener regionChooseListener = new RegionChooserListener();
    private final SplashTimeoutProvider timeoutProvider;
    /**
     * Keeps only the latest region and replays it to new subscribers, so a region emitted before
     * onStart is still handled once the screen subscribes.
     */
    private final Subject<Region> regionSubject = ReplaySubject.createWithSize(1);
    private final AppInstallationManager installationManager;
    private final TimeToStartController timeToStartController = TimeToStartController.get();

    @Nullable
    private Disposable chooserDisposable;
    @Nullable
    private FragmentActivity activity;
    @Nullable
    private Disposable requestDisposable;

    @Inject
    public GetRegionController(RegionManager regionManager,
                               SplashTimeoutProvider timeoutProvider,
                               PrivacyController privacyController,
                               AppInstallationManager installationManager,
                               IRegionChooser regionChooser) {
        this.regionManager = regionManager;
        this.timeoutProvider = timeoutProvider;
        this.privacyController = privacyController;
        this.installationManager = installationManager;
        this.regionChooser = regionChooser;
    }

    /**
     * Cancels an in-flight geo-IP request; clearing the field is what lets requestRegionIfNeeded
     * start another one.
     */
    public void onDestroy() {
        DisposeUtilKt.safeDispose(requestDisposable);
        requestDisposable = null;
    }

    public void onStart(FragmentActivity activity) {
        this.activity = activity;

        // The chooser is wired up only when no region is identified yet; disposing this
        // subscription dismisses any chooser dialog still showing.
        if (regionManager.getCurrentRegion() == null) {
            chooserDisposable = regionSubject
                    .doOnDispose(this::dismissRegionChooser)
                    .subscribe(this::handleChooserAction);
        }
    }

    /**
     * The activity must be cleared only after disposal, because the dispose hook finds the dialog
     * through the activity.
     */
    public void onStop() {
        DisposeUtilKt.safeDispose(chooserDisposable);
        chooserDisposable = null;
        activity = null;
    }

    public void requestRegionIfNeeded() {
        // The disposable stays set after the request finishes, so only one geo-IP request is made
        // until onDestroy clears it.
        if (requestDisposable != null) {
            return;
        }

        TimeToStartController.get().start(TimeGapType.GEO_IP);

        // With a region already known, no request is made; the GEO_IP timer stops at once and the
        // privacy controller is told the zone is unavailable.
        if (regionManager.getCurrentRegion() != null) {
            TimeToStartController.get().stop(TimeGapType.GEO_IP);
            privacyController.onRegionZoneUnavailable();
            return;
        }

        // Passes only after a privacy state satisfies isPrivacyAllowed, then follows the
        // accepted-installation stream; its values serve only as a gate.
        Observable<?> privacyAndInstallationObservable = observePrivacyState()
                .flatMap(this::acceptedInstallation);

        // Each geo-IP region is re-emitted once per gate item, so nothing reaches regionSubject
        // before the gate opens. After an error, the same gate is awaited and then an unknown
        // region is emitted. Any error left over is turned into an unknown region by
        // emitFallbackRegion. Results arrive on the main thread, where the chooser runs.
        requestDisposable = requestGeoIpRegion()
                .flatMap(region -> combineWithRegion(privacyAndInstallationObservable, region))
                .onErrorResumeNext(e -> {
                    return fallbackOnError(privacyAndInstallationObservable, e);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regionSubject::onNext, this::emitFallbackRegion);
    }

    /**
     * Ignores the installation value, so the geo-IP region passes through the gate unchanged;
     * fallbackRegion does the same for the error path.
     */
    private static Region selectRegion(Region region, Object installation) throws Exception {
        return region;
    }

    private Region extractRegion(RestResponse restResponse) throws Exception {
        Region region;
        // A missing response or missing data becomes RegionCode.UNKNOWN instead of an error, so
        // the chain keeps going.
        if (restResponse == null || restResponse.data == null) {
            region = createUnknownRegion();
        } else {
            region = (Region) restResponse.data;
        }
        return region;
    }

    private Region createUnknownRegion() {
        return new Region(RegionCode.UNKNOWN);
    }

    private void emitFallbackRegion(Throwable e) throws Exception {
        regionSubject.onNext(createUnknownRegion());
    }

    /**
     * True when privacy rules do not apply, or when they apply and were accepted. For example,
     * applicable=true with accepted=false gives false, and that state is filtered out.
     */
    private static boolean isPrivacyAllowed(PrivacyState privacyState) throws Exception {
        return (privacyState.isApplicable() && privacyState.isAccepted()) || !privacyState.isApplicable();
    }

    private void handleChooserAction(Region approxRegion) {
        RegionChooseAction action = regionChooser.makeAChoise(approxRegion);
        // CHOOSE_DEFAULT and CHOOSE_GIVEN identify a region without user input; any other action
        // opens the dialog.
        switch (action) {
            case CHOOSE_DEFAULT:
                regionManager.identifyRegion(regionChooser.getDefaultRegion());
                break;
            case CHOOSE_GIVEN:
                regionManager.identifyRegion(approxRegion);
                break;
            default:
                showRegionChooser();
                break;
        }
    }

    private ObservableSource<?> acceptedInstallation(PrivacyState privacyState) throws Exception {
        return installationManager.getAcceptedInstallationRx();
    }

    private static ObservableSource<Region> combineWithRegion(Observable<?> privacyAndInstallationObservable, Region region) throws Exception {
        return privacyAndInstallationObservable
                .map(installation -> selectRegion(region, installation));
    }

    private ObservableSource<Region> fallbackOnError(Observable<?> privacyAndInstallationObservable, Throwable e) throws Exception {
        return privacyAndInstallationObservable
                .map(this::fallbackRegion);
    }

    private Region fallbackRegion(Object installation) throws Exception {
        return createUnknownRegion();
    }

    @Nullable
    private RegionChooseDialogFragment findRegionChooser() {
        if (activity == null) {
            return null;
        }
        // The lookup goes by the tag used in showRegionChooser, so showing and dismissing work
        // without holding a reference to the fragment.
        return (RegionChooseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_CHOOSER");
    }

    private void dismissRegionChooser() {
        final RegionChooseDialogFragment dialog = findRegionChooser();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    private void showRegionChooser() {
        final RegionChooseDialogFragment dialog = findRegionChooser();
        // Shows a dialog only if none with the tag exists, so repeated regions do not stack
        // dialogs. showNow commits synchronously, so the next lookup already sees it.
        if (dialog == null) {
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final RegionChooseDialogFragment fragment = RegionChooseDialogFragment.instance(ConfigProvider.getCurrentConfig().getRegions());
            fragment.setRegionChooseListener(regionChooseListener);
            fragment.showNow(fragmentManager, "DIALOG_CHOOSER");
        }
    }

    private Observable<PrivacyState> observePrivacyState() {
        return privacyController
                .getPrivacyState(PrivacyController.UpdateStrategy.GET_LOCAL)
                .filter(GetRegionController::isPrivacyAllowed);
    }

    private void onGeoIpError(Throwable error) throws Exception {
        privacyController.onRegionZoneUnavailable();
    }

    /**
     * Runs for next, error and completion alike; the isStarted check keeps later notifications
     * from stopping the timer twice.
     */
    private void stopBackendGeoIpTimer(Notification notification) throws Exception {
        if (timeToStartController.isStarted(TimeGapType.BACKEND_GEO_IP)) {
            timeToStartController.stop(TimeGapType.BACKEND_GEO_IP);
        }
    }

    private void startBackendGeoIpTimer(Disposable disposable) throws Exception {
        if (timeToStartController.isStopped(TimeGapType.BACKEND_GEO_IP)) {
            timeToStartController.start(TimeGapType.BACKEND_GEO_IP);
        }
    }

    private void notifyZoneUnavailable(Region region) throws Exception {
        privacyController.onRegionZoneUnavailable();
    }

    private void notifyRegionLoaded(RestResponse regionRestResponse) throws Exception {
        privacyController.onRegionLoaded((Region) regionRestResponse.data);
    }

    private Observable<Region> requestGeoIpRegion() {
        // The timeout counts from subscription to the first region and then between regions. When
        // it fires, the request is disposed and doFinally still stops the GEO_IP timer. The
        // fallback then notifies that the zone is unavailable and emits an unknown region.
        return GarlaVelRestRequestRx.GeoIp.INSTANCE
                .suggestedRegion()
                .doOnEach(this::stopBackendGeoIpTimer)
                .doOnNext(this::notifyRegionLoaded)
                .doFinally(GetRegionController::stopGeoIpTimer)
                .map(this::extractRegion)
                .doOnError(this::onGeoIpError)
                .doOnSubscribe(this::startBackendGeoIpTimer)
                .timeout(timeoutProvider.geoIpTimeoutMillis(), TimeUnit.MILLISECONDS,
                        Observable.just(createUnknownRegion()).doOnNext(this::notifyZoneUnavailable));
    }

    private static void stopGeoIpTimer() throws Exception {
        TimeToStartController.get().stop(TimeGapType.GEO_IP);
    }

    /**
     * Marks whichever region ends up chosen as set by the user, including the default region used
     * when the dialog is canceled.
     */
    private class RegionChooserListener implements RegionChooseListener {
        @Override
        public void onRegionChosen(Region region) {
            final Region selectedRegion = markSetByUser(region);
            regionManager.identifyRegion(selectedRegion);
        }

        @Override
        public void onRegionChooserCanceled() {
            final Region fallbackRegion = markSetByUser(regionChooser.getDefaultRegion());
            regionManager.identifyRegion(fallbackRegion);
        }

        /**
         * Mutates the given region in place and returns the same object.
         */
        private Region markSetByUser(Region region) {
            region.setSetByUser(true);
            return region;
        }
    }

}
