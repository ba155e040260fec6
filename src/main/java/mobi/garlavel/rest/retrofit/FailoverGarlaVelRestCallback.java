/*
 * Adds failure recovery on top of GarlaVelRestCallback: request start and network errors go to a
 * GarlaVelRestErrorReporter, and HTTP errors are sorted into three paths. A verification failure
 * opens CaptchaActivity for a result, an authorization failure opens AuthActivity, and every other
 * error goes to the reporter. The request target, if it is a Fragment or FragmentActivity,
 * supplies the context for these screens; any other target gets no screen. useWithCoordinator and
 * useToasts configure the shared reporter.
 */
package mobi.garlavel.rest.retrofit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.nets.NetError;

import errors.ErrorDelegate;

import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.captcha.CaptchaActivity;
import mobi.garlavel.rest.GarlaVelRestErrorReporter;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.social.auth.AuthActivity;

import targets.RestTarget;

public abstract class FailoverGarlaVelRestCallback<Result, V extends RestTarget> extends GarlaVelRestCallback<Result, V> {
    /**
     * Every constructor ends up setting this one reporter, and all error display in this class
     * goes through it.
     */
    private final GarlaVelRestErrorReporter<V> mErrorReporter;

    public FailoverGarlaVelRestCallback() {
        // Uses the application-wide instance as the reporter's context.
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance));
    }

    public FailoverGarlaVelRestCallback(@NonNull GarlaVelRestErrorReporter<V> garlaVelRestErrorReporter) {
        this.mErrorReporter = garlaVelRestErrorReporter;
    }

    @Override // callbacks.RestCallback
    public void onStart(V v) {
        this.mErrorReporter.prepare();
    }

    @Override // mobi.garlavel.rest.retrofit.GarlaVelRestCallback
    public void onErrorResponse(V v, int i, FunCorpRestError funCorpRestError) {
        // A status of 0 is skipped entirely: neither the parent's invalid_grant check nor any
        // recovery or report runs.
        if (i != 0) {
            // The parent runs first, so its invalid_grant handling happens before any of the
            // branches below.
            super.onErrorResponse(v, i, funCorpRestError);
            // Verification is checked before authorization, and only a non-null error body can
            // trigger it.
            if (funCorpRestError != null && RestErrorHelper.isFailureVerification(funCorpRestError)) {
                onFailureVerification(v, RestErrorHelper.getVerificationUrl(funCorpRestError));
            } else if (RestErrorHelper.isFailureAuthorization(i)) {
                onFailureAuthorization(v);
            } else {
                // Only errors that open no screen reach the reporter.
                this.mErrorReporter.onHttpError(v, i, funCorpRestError);
            }
        }
    }

    @Override // callbacks.RestCallback
    public void onNetError(V v, NetError netError) {
        this.mErrorReporter.report(v, netError);
    }

    public FailoverGarlaVelRestCallback(ErrorDelegate errorDelegate) {
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance, errorDelegate));
    }

    public FailoverGarlaVelRestCallback(int i) {
        this(new GarlaVelRestErrorReporter<V>(GarlaVelApplication.instance, i));
    }

    private void onFailureAuthorization(V v) {
        // Typed as Context since only startActivity is needed; a Fragment target that has no
        // activity gives null, and then nothing starts.
        Context targetAsFragmentActivity = getTargetAsFragmentActivity(v);
        if (targetAsFragmentActivity != null) {
            targetAsFragmentActivity.startActivity(AuthActivity.createIntent(targetAsFragmentActivity, "response_401"));
        }
    }

    private void onFailureVerification(V v, String str) {
        // A Fragment target is tried first so the fragment itself starts the captcha screen;
        // otherwise its activity is used. Both paths pass the URL under "intent.url" with request
        // code 376.
        Fragment targetAsFragment = getTargetAsFragment(v);
        if (targetAsFragment != null) {
            RestErrorHelper.startVerificationForResult(targetAsFragment, CaptchaActivity.class, "intent.url", str, 376);
            return;
        }
        FragmentActivity targetAsFragmentActivity = getTargetAsFragmentActivity(v);
        if (targetAsFragmentActivity != null) {
            RestErrorHelper.startVerificationForResult(targetAsFragmentActivity, CaptchaActivity.class, "intent.url", str, 376);
        }
    }

    protected static <Target> FragmentActivity getTargetAsFragmentActivity(Target target) {
        // A Fragment maps to its host activity, which can be null when detached; any other
        // non-activity target maps to null.
        return target instanceof Fragment ? ((Fragment) target).getActivity() : target instanceof FragmentActivity ? (FragmentActivity) target : null;
    }

    protected static <Target> Fragment getTargetAsFragment(Target target) {
        if (target instanceof Fragment) {
            return (Fragment) target;
        }
        return null;
    }

    /**
     * Both configuration methods change the shared reporter and return this, so they can be
     * chained where the callback is created.
     */
    public FailoverGarlaVelRestCallback<Result, V> useWithCoordinator(int i) {
        this.mErrorReporter.useWithCoordinator(i);
        return this;
    }

    public FailoverGarlaVelRestCallback<Result, V> useToasts() {
        this.mErrorReporter.useToasts();
        return this;
    }
}
