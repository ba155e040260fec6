/*
 * Base for ad loaders. Callers invoke internalLoad, which checks its arguments, stores the load
 * and interaction listeners in fields, and then hands the activity and ad data to the subclass's
 * load. Subclasses reach the listeners afterwards through the getters. The class also keeps an
 * invalidated flag and a tier name, and supplies no-op lifecycle hooks and default answers that
 * subclasses may override.
 */
package com.miteza.base_ad;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.common.models.AdData;
import com.miteza.adapter.InteractionListener;
import com.miteza.adapter.LoadListener;

import assertions.Assertions;
import preconditions.Preconditions;

public abstract class BaseAdLoader {
  /**
   * Null until internalLoad sets it.
   */
  protected LoadListener mLoadListener;
  protected InteractionListener mInteractionListener;
  /**
   * One-way flag: onInvalidate sets it and nothing in this class clears it.
   */
  private boolean isInvalidated = false;
  private String mTierName;

  public void onInvalidate() {
    isInvalidated = true;
  }

  public boolean isInvalidated() {
    return isInvalidated;
  }

  /**
   * Final, so every load goes through this path. The listeners are stored before load runs, so
   * subclass code can reach them while loading.
   */
  public final void internalLoad(@NonNull Activity activity,
                            @NonNull LoadListener loadListener,
                            @NonNull InteractionListener interactionListener, @NonNull AdData adData) throws Exception {
    Preconditions.checkNotNull(activity);
    Preconditions.checkNotNull(loadListener);
    Preconditions.checkNotNull(adData);

    mLoadListener = loadListener;
    mInteractionListener = interactionListener;
    // The activity reaches load typed only as a Context.
    load(activity, adData);
  }

  protected abstract void load(@NonNull Context context,
                                       @NonNull AdData adData) throws Exception;

  public abstract com.mopub.mobileads.events.AdCreativeIdBundle getAdCreativeIdBundle() ;


  public boolean isAutomaticImpressionAndClickTrackingEnabled() {
    return true;
  }

  public void trackMpxAndThirdPartyImpressions() {

  }

  /**
   * Call this method to get the LoadListener, but first run some checks for nullity.
   */
  public LoadListener getLoadListener() {
    // Fails through Assertions if this is called before internalLoad has stored a listener.
    Assertions.assertNotNull(
        "LoadListener is null", mLoadListener);
    return mLoadListener;
  }

  /**
   * Call this method to get the InteractionListener, but first run some Checks for nullity.
   */
  public InteractionListener getInteractionListener() {
    Assertions.assertNotNull(
        "InteractionListener is null", mLoadListener);
    return mInteractionListener;
  }

  /**
   * Replaces the listener that internalLoad stored, and rejects null.
   */
  public final void setInteractionListener(@NonNull InteractionListener customEventNativeNativeAdListener) {
    Preconditions.checkNotNull(customEventNativeNativeAdListener);

    mInteractionListener = customEventNativeNativeAdListener;
  }

  public void onPause() {
  }

  public void onResume() {
  }

  public void onStop() {
  }

  public void onDestroy() {
  }

  /**
   * Returns false by default; a subclass overrides this to opt in.
   */
  public boolean isCustomTimeOutEnabled(){
    return false;
  }

  public void setTierName(String mTierName) {
    this.mTierName = mTierName;
  }

  public String getTierName() {
    return mTierName;
  }


}
