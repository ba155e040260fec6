package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * Passes the result of a report request to its load callback and, after a success, to the
 * report's own callback.
 */
class ReportResultCallback<T> implements AdCallback<T> {
    private final AdAdapterBase<T> request;

    ReportResultCallback(@NonNull AdAdapterBase<T> request) {
        this.request = request;
    }

    @Override
    public void onSuccess(@NonNull String tag, @NonNull String url, T response) {
        if (request.adData.getReportCallback() != null) {
            request.adData.getReportCallback().onReportSent(request.adData);
        }
        if (request.listener != null) {
            request.listener.onLoadResult(LoadStatus.SUCCESS, tag, response);
        }
    }

    @Override
    public void onFailure(String tag, int code, @NonNull String msg) {
        Logger.log("Report to " + tag + " failed, code " + code + ": " + msg, true);
        if (request.listener != null) {
            request.listener.onLoadResult(LoadStatus.FAILURE, null, null);
        }
    }
}
