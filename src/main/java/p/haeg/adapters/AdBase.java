/*
 * Gives per-network wrappers one set of accessors and lifecycle hooks whose defaults return null,
 * an empty string or another accessor, so overriding a base accessor changes every alias built on
 * it. The hooks chain too: destroy calls release, release calls onRelease, and show calls onShow.
 * Both attachActivity and onAdAttached end in onActivityAttached.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;

import java.lang.ref.WeakReference;

/**
 * Base of the per-network ad wrappers. The ad and its host are held weakly. Every accessor has a
 * default, so a wrapper overrides only what its network can tell; the defaults fall back on each
 * other (getSdk, getNetwork, getHelperSdk and getMediationSdk on getAdSdk, the renderer accessors
 * on getRenderer, the markup accessors on getHtml).
 */
public abstract class AdBase implements ChartboostListener {

    /**
     * Starts empty, so getAd and getAdObject return null until setAdReference or updateAdObject
     * runs.
     */
    private WeakReference<Object> adReference = new WeakReference<>(null);
    /**
     * Only setHostObject replaces it; onRelease clears it.
     */
    private WeakReference<Object> hostReference = new WeakReference<>(null);

    @NonNull
    @Override
    public abstract AdSdk getAdSdk();

    /**
     * The given WeakReference itself is kept, not copied, so onRelease clearing it also empties it
     * for any caller holding the same reference.
     */
    public void setAdReference(@NonNull WeakReference<Object> adReference) {
        this.adReference = adReference;
    }

    public WeakReference<Object> getAdReference() {
        return adReference;
    }

    public Object getAd() {
        return adReference.get();
    }

    public Object getAdObject() {
        return getAd();
    }

    /**
     * A WeakReference is unwrapped, so the host is never held strongly.
     */
    public void setHostObject(Object host) {
        // Example: given a WeakReference to an activity, the activity goes into a fresh weak
        // reference; a cleared WeakReference stores null.
        Object value = host instanceof WeakReference ? ((WeakReference<?>) host).get() : host;
        hostReference = new WeakReference<>(value);
    }

    public Object getHostObject() {
        return hostReference.get();
    }

    // Network and placement

    public AdSdk getSdk() {
        return getAdSdk();
    }

    @Override
    public AdSdk getNetwork() {
        // getHelperSdk and getMediationSdk both delegate here rather than to getAdSdk, so a
        // subclass overriding getNetwork changes both.
        return getAdSdk();
    }

    public AdSdk getHelperSdk() {
        return getNetwork();
    }

    public AdSdk getMediationSdk() {
        return getNetwork();
    }

    public String getMediationName() {
        return null;
    }

    @NonNull
    public String getAdUnitId() {
        // Empty rather than null because the method is NonNull; getAdUnitIdFor returns this value
        // for any ad.
        return "";
    }

    public String getAdUnitIdFor(Object ad) {
        return getAdUnitId();
    }

    public String getAdUnitName() {
        // Falls back to the placement id, which is null by default, as is getPlacement.
        return getPlacementId();
    }

    public String getPlacementId() {
        return null;
    }

    public String getPlacement() {
        return getPlacementId();
    }

    public String getTag() {
        return null;
    }

    // Creative data

    @Override
    public String getCreativeId() {
        return null;
    }

    public String getCreativeInfo(Object localAdView) {
        return getCreativeId();
    }

    @NonNull
    @Override
    public String getIdentifier(Object adObject) {
        // getCreativeInfo defaults to getCreativeId, so without overrides the identifier is the
        // creative id, or the empty string when that is null.
        String creativeInfo = getCreativeInfo(adObject);
        return creativeInfo != null ? creativeInfo : "";
    }

    public String resolveCacheKey(Object adResult) {
        return getCreativeId();
    }

    @Override
    public String getAdId() {
        return null;
    }

    public String getAdId(Object adObject) {
        return getAdId();
    }

    public String getRequestId() {
        return null;
    }

    public String getSessionId() {
        // A wrapper that gives a request id gets the same value as its session id.
        return getRequestId();
    }

    public String getAdvertiser() {
        return null;
    }

    public String getLandingPage() {
        return null;
    }

    public String getHtml() {
        return null;
    }

    public String getAdHtml() {
        return getHtml();
    }

    /**
     * Reaches getHtml through getAdHtml, so overriding getHtml alone fills all three markup
     * accessors.
     */
    public String getAdMarkup() {
        return getAdHtml();
    }

    public AdConfig getAdConfig() {
        return null;
    }

    public AdSize getAdSize() {
        return null;
    }

    public AdSize getFormatConfig() {
        return getAdSize();
    }

    @Override
    public AdSize getAdFormatConfig() {
        return getAdSize();
    }

    public AdFormatType getAdFormatType() {
        return null;
    }

    public AdEventListener getListener() {
        return null;
    }

    public AdEventListener getAdEventType() {
        return getListener();
    }

    public AdEventListener getAdType() {
        return getAdEventType();
    }

    public AdRenderer getRenderer() {
        return null;
    }

    public AdRenderer getAdRenderer() {
        return getRenderer();
    }

    public AdRenderer getTracker() {
        // getAdRenderer, getTracker and getSession all return getRenderer, so one override fills
        // all three.
        return getRenderer();
    }

    public AdRenderer getSession() {
        return getRenderer();
    }

    // Views

    public ViewGroup getContainer() {
        return null;
    }

    public ViewGroup getMediaView() {
        // getMediaView and getAdView both return the container, which is null by default.
        return getContainer();
    }

    public Object getAdView() {
        return getContainer();
    }

    // Lifecycle hooks; a wrapper overrides the ones its network needs

    public void updateAdObject(Object adObject) {
        // Each update wraps the ad in a new weak reference, so a reference handed earlier to
        // setAdReference is no longer used.
        setAdReference(new WeakReference<>(adObject));
    }

    public void bindAd(Object newObject) {
        updateAdObject(newObject);
    }

    public void registerView(Object view) {
    }

    public void onAdLoaded(Object adResult) {
    }

    public void attachActivity(Activity activity) {
        // attachActivity and onAdAttached both end here, so a wrapper receives the activity by
        // overriding onActivityAttached alone.
        onActivityAttached(activity);
    }

    public void onActivityAttached(Activity activity) {
    }

    public void onAdAttached(Activity activity) {
        onActivityAttached(activity);
    }

    public void show() {
        // show only forwards to onShow, so a wrapper overriding onShow is reached through either
        // call.
        onShow();
    }

    public void onShow() {
    }

    public void onAdShown() {
    }

    public void onHide() {
    }

    public void onPause() {
    }

    public void stop() {
    }

    /**
     * Drops the ad and the host. Wrappers release their own holders after calling this.
     */
    public void onRelease() {
        // Clearing acts on the stored references themselves, so getAd and getHostObject return
        // null afterwards.
        adReference.clear();
        hostReference.clear();
    }

    public void release() {
        // release and destroy both end in onRelease, so an override of onRelease covers all three,
        // provided it calls super to clear the references.
        onRelease();
    }

    public void destroy() {
        release();
    }
}
