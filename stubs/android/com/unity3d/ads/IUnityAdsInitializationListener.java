/* Stand-in for the Unity Ads SDK (com.unity3d.ads), which is not served: only the members the code calls. */
package com.unity3d.ads;

/** Told how starting the SDK ended. */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
