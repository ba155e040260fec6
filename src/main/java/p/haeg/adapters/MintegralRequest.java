package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * The player data request of a Mintegral rewarded ad.
 */
public class MintegralRequest extends RequestParamsHolder {
    public MintegralRequest(@NonNull MintegralRequestParams params) {
        super(params);
    }
}
