/*
 * Base for a banner ad manager that puts a subclass-made banner view into a host container and
 * tracks its lifecycle through an initialization-aware state machine. Callers bind a container,
 * and then startAd, resumeAd and pauseAd move the machine; each move is skipped while unbound.
 * State changes come back through an observer that calls onStarted, onResumed or onPaused, and
 * these notify the lifecycle listeners. Subclasses report ad events through the notifyBanner
 * methods, which fan out to the banner listeners. Both listener collections are sets, so adding
 * the same listener twice has no extra effect.
 */
package co.milavia.bricks.ads;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.lifecycle.Observer;

import co.milavia.bricks.Assert;
import co.milavia.bricks.ads.util.init.InitializationAwareStateMachine;
import co.milavia.bricks.rx.Initializer;

import com.mopub.garlavel.MoPubErrorInfo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.events.AdCreativeIdBundle;
import com.mopub.mobileads.events.BannerAdType;

import java.util.Map;
import java.util.Set;

public abstract class BannerAdManagerBase {

    /**
     * Kept in a field so that destroy can remove the same observer the constructor registered.
     */
    private final Observer<AdManagerState> stateObserver = this::dispatchState;

    private final Set<FunCorpBannerAdListener> bannerAdListeners = new ArraySet<>();

    private final Set<BannerAdManagerLifecycleListener> lifecycleListeners = new ArraySet<>();

    private final InitializationAwareStateMachine<AdManagerState> stateMachine;

    @Nullable
    private ViewGroup adFrame;

    /**
     * Stored as given by setTestModeExtras for subclasses to read, and null until that call.
     */
    protected Map<String, Boolean> testModeExtras;

    /**
     * Set by bind and cleared by unbind; startAd, resumeAd, pauseAd and setAdVisible each check it
     * first.
     */
    private boolean bound;

    /**
     * The machine starts in CREATED with true as the createState flag. dispatchState ignores
     * CREATED, so this first state triggers no hook. The observer stays registered until destroy.
     */
    public BannerAdManagerBase(Initializer initializer) {
        stateMachine = new InitializationAwareStateMachine<>(initializer,
                AdManagerState.createState(AdManagerState.State.CREATED, true), Bundle.EMPTY);
        stateMachine.getCurrentStateLiveData().observeForever(stateObserver);
    }

    /**
     * Maps each observed state to its hook. STOPPED, DESTROYED and CREATED have no hook here, and
     * PAUSED passes the state's background flag on to onPaused. A null state is reported through
     * Assert and otherwise ignored.
     */
    private void dispatchState(AdManagerState state) {
        if (state == null) {
            Assert.fail("new state is null");
            return;
        }

        switch (state.getState()) {
            case STARTED:
                onStarted();
                break;
            case RESUMED:
                onResumed();
                break;
            case PAUSED:
                onPaused(state.isBackground());
                break;
            case DESTROYED:
            case STOPPED:
            case CREATED:
                break;
            default:
                Assert.fail("Unknown state=" + state);
        }
    }

    @CallSuper
    public void addBannerAdListener(FunCorpBannerAdListener listener) {
        bannerAdListeners.add(listener);
    }

    /**
     * A listener added while bound gets onBannerAdManagerBound at once, so it sees the same bound
     * event as listeners added before bind.
     */
    public void addLifecycleListener(BannerAdManagerLifecycleListener listener) {
        lifecycleListeners.add(listener);

        if (listener != null && bound) {
            listener.onBannerAdManagerBound(adFrame, this);
        }
    }

    /**
     * App-level pause; see pauseAd for how the true flag lets it pause again a manager that is
     * already paused.
     */
    public final void appPaused() {
        pauseAd(/*app=*/true);
    }

    public final void appResumed() {
        resumeAd(/*app=*/true);
    }

    /**
     * adFrame is set before createBannerView so the subclass can read it, and a null view means
     * nothing is added. bound is set before the listeners are notified, so a listener may call
     * startAd from its bound callback.
     */
    public void bind(@NonNull ViewGroup container) {
        adFrame = container;

        View bannerView = createBannerView(container);
        if (bannerView != null) {
            adFrame.addView(bannerView);
        }

        bound = true;
        notifyBound();
    }

    @CallSuper
    protected void onAdVisibilityChanged(boolean visible) {
        notifyVisibilityChanged(visible);
    }

    @CallSuper
    protected void notifyBannerCleared(MoPubView moPubView) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerCleared(moPubView);
        }
    }

    /**
     * Only banner listeners are cleared here; lifecycle listeners stay and are told about the
     * destroy. The state machine is not moved.
     */
    @CallSuper
    public void destroy() {
        stateMachine.getCurrentStateLiveData().removeObserver(stateObserver);
        bannerAdListeners.clear();
        notifyDestroyed();
    }

    @CallSuper
    protected void notifyBannerClicked(MoPubView moPubView, BannerAdType adType, String labelId, @Nullable AdCreativeIdBundle adCreativeIdBundle) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerClicked(moPubView, adType, labelId, adCreativeIdBundle);
        }
    }

    @CallSuper
    protected void notifyBannerExpanded(MoPubView moPubView, BannerAdType adType, String labelId) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerExpanded(moPubView, adType, labelId);
        }
    }

    /**
     * Each listener gets its own MoPubErrorInfo, built from the error code, which may be null.
     */
    @CallSuper
    protected void notifyBannerFailed(MoPubView moPubView, @Nullable MoPubErrorCode errorCode) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerFailed(moPubView, new MoPubErrorInfo(errorCode));
        }
    }

    public ViewGroup getAdFrame() {
        return adFrame;
    }

    @CallSuper
    protected void notifyBannerRentaTiaBlocked(MoPubView moPubView, BannerAdType adType, String labelId, @Nullable AdCreativeIdBundle adCreativeIdBundle, @Nullable String rentaTiaReason) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerRentaTiaBlocked(moPubView, adType, labelId, adCreativeIdBundle, rentaTiaReason);
        }
    }

    @CallSuper
    protected void notifyBannerRentaTiaReported(MoPubView moPubView, BannerAdType adType, String labelId, @Nullable AdCreativeIdBundle adCreativeIdBundle, @Nullable String rentaTiaReason) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerRentaTiaReported(moPubView, adType, labelId, adCreativeIdBundle, rentaTiaReason);
        }
    }

    @CallSuper
    protected void notifyBannerLoaded(MoPubView moPubView, BannerAdType adType, String labelId, @Nullable AdCreativeIdBundle adCreativeIdBundle) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerLoaded(moPubView, adType, labelId, adCreativeIdBundle);
        }
    }

    @CallSuper
    protected void notifyBannerNetworkFailed(MoPubView moPubView, BannerAdType adType, String labelId, @Nullable MoPubErrorCode errorCode) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerNetworkFailed(moPubView, adType, labelId, errorCode);
        }
    }

    @CallSuper
    protected void notifyBannerNetworkRequested(MoPubView moPubView, BannerAdType adType, String labelId) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerNetworkRequested(moPubView, adType, labelId);
        }
    }

    @CallSuper
    protected void notifyBannerNetworkTimed(MoPubView moPubView, BannerAdType adType, String labelId) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerNetworkTimed(moPubView, adType, labelId);
        }
    }

    @CallSuper
    protected void notifyBannerRequested(MoPubView moPubView) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerRequested(moPubView);
        }
    }

    @CallSuper
    protected void notifyBannerShown(MoPubView moPubView, BannerAdType adType, String labelId, @Nullable AdCreativeIdBundle adCreativeIdBundle) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerShown(moPubView, adType, labelId, adCreativeIdBundle);
        }
    }

    @CallSuper
    public void onBannerKeywordsRequested(MoPubView moPubView) {
        for (FunCorpBannerAdListener adListener : bannerAdListeners) {
            adListener.onBannerKeywordsRequested(moPubView);
        }
    }

    /**
     * No-op hook for subclasses to override, matching permitAdapter.
     */
    public void banAdapter(String adapterName) {
        // NOP
    }

    /**
     * Pauses from RESUMED, and pauses an already PAUSED manager again only when app is true. For
     * example, pauseAd(false) followed by appPaused moves to PAUSED a second time with true as the
     * createState flag, while pauseAd(false) on a paused manager does nothing. Any other state, or
     * an unbound manager, is left alone.
     */
    public final void pauseAd(boolean app) {
        boolean needPause = stateMachine.getCurrentState().getState().equals(AdManagerState.State.PAUSED) && app;
        needPause = needPause || stateMachine.getCurrentState().getState().equals(AdManagerState.State.RESUMED);
        if (!needPause || !bound) {
            return;
        }

        stateMachine.moveToState(AdManagerState.createState(AdManagerState.State.PAUSED, app));
    }

    @CallSuper
    protected void onPaused(boolean app) {
        notifyResumedChanged(false);
    }

    @CallSuper
    protected void onResumed() {
        notifyResumedChanged(true);
    }

    protected abstract View createBannerView(@NonNull ViewGroup container);

    public void permitAdapter(String adapterName) {
        // NOP
    }

    @CallSuper
    public void removeBannerAdListener(FunCorpBannerAdListener listener) {
        bannerAdListeners.remove(listener);
    }

    /**
     * If bound, the removed listener gets onBannerAdManagerUnbind, which balances the bound event
     * it may have received. The listener is called directly, so it must not be null.
     */
    public void removeLifecycleListener(@NonNull BannerAdManagerLifecycleListener listener) {
        lifecycleListeners.remove(listener);

        if (bound) {
            listener.onBannerAdManagerUnbind(adFrame, this);
        }
    }

    /**
     * Resumes from a state that is at least STARTED but before RESUMED, or from PAUSED whatever
     * flag it was paused with, so resumeAd(false) also ends an app-level pause. Nothing happens
     * while unbound, and the app flag is stored in the new RESUMED state.
     */
    public final void resumeAd(boolean app) {
        boolean needResume = stateMachine.getCurrentState().getState().isBefore(AdManagerState.State.RESUMED);
        needResume = needResume && stateMachine.getCurrentState().getState().isAtLeast(AdManagerState.State.STARTED);
        needResume = needResume || stateMachine.getCurrentState().getState().equals(AdManagerState.State.PAUSED);
        if (!needResume || !bound) {
            return;
        }

        stateMachine.moveToState(AdManagerState.createState(AdManagerState.State.RESUMED, app));
    }

    @CallSuper
    protected void onStarted() {
        notifyStarted();
    }

    /**
     * Does nothing when unbound or when the frame already has this visibility. Listeners hear
     * visible only for View.VISIBLE; INVISIBLE and GONE both report false.
     */
    public void setAdVisible(int visibility) {
        if (!bound) {
            return;
        }

        if (adFrame.getVisibility() == visibility) {
            return;
        }

        adFrame.setVisibility(visibility);
        onAdVisibilityChanged(visibility == View.VISIBLE);
    }

    public void setTestModeExtras(Map<String, Boolean> testModeExtras) {
        this.testModeExtras = testModeExtras;
    }

    /**
     * Moves to STARTED only from a state before STARTED and only while bound, so a second call
     * does nothing.
     */
    public final void startAd() {
        if (!stateMachine.getCurrentState().getState().isBefore(AdManagerState.State.STARTED) || !bound) {
            return;
        }

        stateMachine.moveToState(AdManagerState.createState(AdManagerState.State.STARTED, true));
    }

    protected final void notifyBound() {
        for (BannerAdManagerLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onBannerAdManagerBound(adFrame, this);
        }
    }

    protected final void notifyDestroyed() {
        for (BannerAdManagerLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onBannerAdManagerDestroyed(this);
        }
    }

    /**
     * bound is cleared before listeners are told, and adFrame is nulled only afterwards so
     * onBannerAdManagerUnbind still receives the container. The state machine is not changed here.
     */
    public void unbind() {
        bound = false;

        notifyUnbound();

        adFrame = null;
    }

    /**
     * Sent from onPaused with false and from onResumed with true, so an override of those hooks
     * must call super for listeners to hear about the change.
     */
    protected final void notifyResumedChanged(boolean resumed) {
        for (BannerAdManagerLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onBannerAdManagerResumedChanged(this, resumed);
        }
    }

    protected final void notifyStarted() {
        for (BannerAdManagerLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onBannerAdManagerStarted(this);
        }
    }

    protected final void notifyUnbound() {
        for (BannerAdManagerLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onBannerAdManagerUnbind(adFrame, this);
        }
    }

    protected final void notifyVisibilityChanged(boolean visible) {
        for (BannerAdManagerLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onBannerAdManagerVisibilityChanged(this, visible);
        }
    }
}
