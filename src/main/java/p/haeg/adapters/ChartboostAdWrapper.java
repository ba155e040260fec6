/*
 * Adapts a Chartboost session and its ad metadata to the base ad interface. Creative id, markup,
 * config and session id come from the session, while the unit ids and network come from the
 * metadata. The session's host is held through a weak reference, and release clears both the
 * session and the metadata.
 */
package p.haeg.adapters;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class ChartboostAdWrapper extends AdBase implements ChartboostListener {

    public final ChartboostSession session;
    public final AdMetadata adMetadata;
    public final AdEventListener listener;

    public ChartboostAdWrapper(Object host, AdMetadata adMetadata, AdEventListener listener, ChartboostSession session) {
        this.adMetadata = adMetadata;
        this.listener = listener;
        this.session = session;
        // Runs after session is assigned, because the overridden setHostObject uses it.
        setHostObject(host);
    }

    @Override
    public void setHostObject(Object host) {
        // Only an Activity replaces the session's host; any other object leaves the session
        // pointing at the host object already held, if there is one. The base setter is not called
        // here.
        if (host instanceof Activity) {
            session.setHost(new WeakReference<>(host));
        } else {
            if (getHostObject() != null) {
                session.setHost(new WeakReference<>(getHostObject()));
            }
        }
    }

    @Override
    public AdRenderer getSession() {
        return session;
    }

    @Override
    public void onAdShown() {
        session.notifyShown();
    }

    @Override
    public AdEventListener getListener() {
        return listener;
    }

    @NonNull
    @Override
    public AdSdk getAdSdk() {
        return AdSdk.CHARTBOOST;
    }

    @Override
    public String getSessionId() {
        return session.getId();
    }

    @Override
    public AdConfig getAdConfig() {
        return session.getConfig();
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return adMetadata.getPlacementId();
    }

    @Override
    public String getCreativeId() {
        return session.getCreativeId();
    }

    @Override
    public String getAdId() {
        return adMetadata.getAdUnitId();
    }

    @Override
    public String getAdMarkup() {
        return session.getMarkup();
    }

    @NonNull
    @Override
    public AdSize getAdFormatConfig() {
        // Always sized as an interstitial, falling back to the default when the metadata has no
        // size.
        return adMetadata.getAdSizeOrDefault(AdFormat.INTERSTITIAL);
    }

    @Override
    public AdSdk getNetwork() {
        return adMetadata.getSdk();
    }

    @NonNull
    @Override
    public String getIdentifier(Object adObject) {
        // Prefers a non-empty mediation name from the metadata, otherwise the session's default
        // identifier; the adObject argument is not used.
        return !TextUtils.isEmpty(this.adMetadata.resolveMediationName(getNetwork(), getAdSdk())) ? this.adMetadata.resolveMediationName(getNetwork(), getAdSdk()) : session.getDefaultIdentifier();
    }

    @Override
    public void release() {
        super.release();
        session.clear();
        adMetadata.reset();
    }
}
