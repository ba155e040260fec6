/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

/** Gets the outcome of a demand request; on success the keywords are in the object passed in. */
public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
