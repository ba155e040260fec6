package app.net;

import androidx.collection.ArraySet;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import na1.b0_2;
import na1.d0_2;
import na1.w_2;

public class CookieInterceptor implements w_2 {
    /**
     * ArraySet drops duplicate cookie strings, so each distinct value is added to a request once.
     */
    private final Set<String> cookies = new ArraySet<>();

    public CookieInterceptor(String... cookies) {
        Collections.addAll(this.cookies, cookies);
    }

    @Override
    public d0_2 intercept(a_2 chain) throws IOException {
        final b0_2.a_2 request = chain.request().i();
        for (String cookie : cookies) {
            request.a("Cookie", cookie);
        }
        return chain.a(request.b());
    }
}
