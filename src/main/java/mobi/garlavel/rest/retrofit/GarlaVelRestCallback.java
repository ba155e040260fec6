/*
 * Base callback for responses wrapped in RestResponse. On success it passes the data to an
 * optional consumer and forwards any attached notifications to a NotificationManager. On error it
 * clears the auth session when the server reports a 401 invalid_grant. Subclasses can override
 * onInvalidGrantCallback or onNotification to change these reactions.
 */
package mobi.garlavel.rest.retrofit;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import co.milavia.bricks.nets.rest.RestCallback;

import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.RestNotification;
import mobi.garlavel.social.auth.AuthSessionManager;

import notifications.NotificationManager;

import targets.RestTarget;

public abstract class GarlaVelRestCallback<V, T extends RestTarget> extends RestCallback<RestResponse<V>, FunCorpRestError, T> {
    /**
     * Optional; set through setResponseDataConsumer and may be replaced before the response
     * arrives.
     */
    private ResponseDataConsumer<V> mConsumer;
    private final NotificationManager notificationManager;

    public GarlaVelRestCallback() {
        this(NotificationManager.getInstance());
    }

    public GarlaVelRestCallback(NotificationManager notificationManager2) {
        this.notificationManager = notificationManager2;
    }

    @Override // callbacks.RestCallback
    public void onSuccessResponse(T t, int i, RestResponse<V> restResponse) {
        super.onSuccessResponse(t, i, restResponse);
        ResponseDataConsumer<V> responseDataConsumer = this.mConsumer;
        if (responseDataConsumer != null) {
            responseDataConsumer.consume(restResponse.data);
        }
        if (!(restResponse == null || restResponse.notifications == null)) {
            V v = restResponse.data;
            // For a feed, the flag passed along is whether its paging has a previous page; every
            // other payload passes false.
            if (v instanceof GarlaVelFeed) {
                onNotification(restResponse.notifications, Boolean.valueOf(((GarlaVelFeed) v).getContent().paging.hasPrev()));
            } else {
                onNotification(restResponse.notifications, Boolean.FALSE);
            }
        }
    }

    @Override // callbacks.RestCallback
    public void onErrorResponse(T t, int i, FunCorpRestError funCorpRestError) {
        // All three must hold: a non-null body, status 401 and error "invalid_grant"; any other
        // 401 does nothing here.
        if (funCorpRestError != null && i == 401 && TextUtils.equals(funCorpRestError.error, "invalid_grant")) {
            onInvalidGrantCallback();
        }
    }

    protected void onInvalidGrantCallback() {
        AuthSessionManager.getInstance().clearSession();
    }

    protected void onNotification(@NonNull RestNotification restNotification, Boolean bool) {
        NotificationManager notificationManager2 = this.notificationManager;
        // A null manager, possible through the second constructor, drops notifications without
        // error.
        if (notificationManager2 != null) {
            notificationManager2.handle(restNotification, bool);
        }
    }

    public void setResponseDataConsumer(ResponseDataConsumer<V> responseDataConsumer) {
        this.mConsumer = responseDataConsumer;
    }
}
