package p.haeg.adapters;

/**
 * Events published about one ad while it is shown.
 */
public enum AdEvent {
    onAdDisplayed,
    onAdActivityDisplayed,
    AdPlayerDataReady,
    onParamsReady,
    onUserConsumed
}
