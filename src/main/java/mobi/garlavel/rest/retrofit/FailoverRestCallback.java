/*
 * Failover callback for results that are not wrapped in RestResponse: it hands request start, HTTP
 * errors and network errors to a GarlaVelRestErrorReporter, with no captcha, login or
 * invalid_grant handling. Every HTTP error, including status 0, reaches the reporter after the
 * parent callback runs.
 */
package mobi.garlavel.rest.retrofit;

import co.milavia.bricks.nets.rest.RestCallback;

import co.milavia.bricks.nets.NetError;

import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.rest.GarlaVelRestErrorReporter;
import mobi.garlavel.rest.content.FunCorpRestError;

import targets.RestTarget;

public abstract class FailoverRestCallback<Result, V extends RestTarget> extends RestCallback<Result, FunCorpRestError, V> {
    private GarlaVelRestErrorReporter<V> errorReporter;

    public FailoverRestCallback(GarlaVelRestErrorReporter<V> garlaVelRestErrorReporter) {
        this.errorReporter = garlaVelRestErrorReporter;
    }

    @Override // callbacks.RestCallback
    public void onStart(V v) {
        this.errorReporter.prepare();
    }

    public FailoverRestCallback() {
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance));
    }

    public FailoverRestCallback(int i) {
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance, i));
    }

    @Override // callbacks.RestCallback
    public void onErrorResponse(V v, int i, FunCorpRestError funCorpRestError) {
        super.onErrorResponse(v, i, funCorpRestError);
        // The parent is called first, then the reporter, for each error status.
        this.errorReporter.onHttpError(v, i, funCorpRestError);
    }

    @Override // callbacks.RestCallback
    public void onNetError(V v, NetError netError) {
        this.errorReporter.report(v, netError);
    }

    /**
     * Both configuration methods return this so reporter settings can be chained onto
     * construction.
     */
    public FailoverRestCallback<Result, V> useWithCoordinator(int i) {
        this.errorReporter.useWithCoordinator(i);
        return this;
    }

    public FailoverRestCallback<Result, V> useToasts() {
        this.errorReporter.useToasts();
        return this;
    }
}
