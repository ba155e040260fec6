/*
 * OkHttp interceptor that copies each cookie string given at construction onto every outgoing
 * request as its own Cookie header, then passes the request on down the chain.
 */
package app.net;

import androidx.collection.ArraySet;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {
    /**
     * A set, so a repeated constructor argument produces only one header.
     */
    private final Set<String> cookies = new ArraySet<>();

    public CookieInterceptor(String... cookies) {
        Collections.addAll(this.cookies, cookies);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request.Builder request = chain.request().newBuilder();
        for (String cookie : cookies) {
            request.addHeader("Cookie", cookie);
        }
        return chain.proceed(request.build());
    }
}
