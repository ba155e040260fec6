/*
 * Runs ad HTTP requests on background threads through TaskRunner, delivering each parsed answer to
 * the request's callback. enqueue keeps a single chain: each SendTask runs sendNext when it ends,
 * so queued requests go out one at a time, while dispatch bypasses the queue. A failure is sent
 * again on the same thread while the request allows retries, then goes to onFailure.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends ad requests over HTTP on a background thread. dispatch sends at once; enqueue sends in
 * order, one request after the other. A failed request is sent again while canRetry allows it.
 * Responses of cacheable requests are kept per URL for the life of the process.
 */
public class AdTaskDispatcher {
    /**
     * Used for both connecting and reading, in milliseconds; a timeout lands in the catch and
     * counts as a failed attempt.
     */
    private static final int TIMEOUT_MS = 15000;
    private static volatile AdTaskDispatcher instance;

    private final Gson gson = new Gson();
    /**
     * Keyed by URL only, so two cacheable requests to the same URL share one response whatever
     * their body or method.
     */
    private final Map<String, Object> cache = new ConcurrentHashMap<>();
    private final Queue<AdAdapterBase<?>> queue = new ArrayDeque<>();
    /**
     * True while a chain of queued sends is running; it is read and written only under the queue
     * lock.
     */
    private boolean sending = false;

    public static AdTaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdTaskDispatcher.class) {
                if (instance == null) {
                    instance = new AdTaskDispatcher();
                }
            }
        }
        return instance;
    }

    public <T> void dispatch(@NonNull AdAdapterBase<T> request) {
        TaskRunner.getInstance().postBackground(new SendTask<>(request, null));
    }

    public void enqueue(@NonNull AdAdapterBase<?> request) {
        synchronized (queue) {
            queue.add(request);
            // A chain is already running and will pick this request up, so a second chain is not
            // started.
            if (sending) {
                return;
            }
            sending = true;
        }
        sendNext();
    }

    private void sendNext() {
        AdAdapterBase<?> next;
        synchronized (queue) {
            next = queue.poll();
            if (next == null) {
                // This is cleared in the same locked step as the empty poll, so any later enqueue
                // sees false and starts a new chain.
                sending = false;
                return;
            }
        }
        TaskRunner.getInstance().postBackground(new SendTask<>(next, this::sendNext));
    }

    private <T> void send(@NonNull AdAdapterBase<T> request) {
        AdRequest<T> adRequest = request.buildRequest();
        AdCallback<T> callback = adRequest.getCallback();
        String url = adRequest.getPlacement();
        if (!adRequest.isEnabled()) {
            return;
        }
        // A cache hit delivers the stored response without any network call.
        if (request.isCacheable() && cache.containsKey(url)) {
            deliver(callback, request, url, cache.get(url));
            return;
        }
        Object response;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(adRequest.getAdType().name());
            for (Map.Entry<String, String> header : adRequest.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (adRequest.getAdType() == AdType2.POST) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(adRequest.getRequestBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Any status outside 200-299 is treated as a failure and may be retried.
            if (code < 200 || code >= 300) {
                retryOrFail(request, callback, url, code, connection.getResponseMessage());
                return;
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = readAll(in);
            }
            // A body that fails to parse gives null, which is still delivered as a success but is
            // not cached.
            response = parse(body, request.getResponseClass());
            if (request.isCacheable() && response != null) {
                cache.put(url, response);
            }
        } catch (Exception e) {
            // -1 marks a failure with no HTTP status, such as a timeout or an unreachable host.
            retryOrFail(request, callback, url, -1, String.valueOf(e.getMessage()));
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        deliver(callback, request, url, response);
    }

    private Object parse(String body, Class<?> responseClass) {
        // The raw text is returned when no class is given, or when Object or String is asked for.
        if (responseClass == null || responseClass == Object.class || responseClass == String.class) {
            return body;
        }
        try {
            return gson.fromJson(body, responseClass);
        } catch (RuntimeException e) {
            Logger.logError(e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(AdCallback<T> callback, AdAdapterBase<T> request, String url, Object response) {
        if (callback != null) {
            callback.onSuccess(request.getClass().getSimpleName(), url, (T) response);
        }
    }

    private <T> void retryOrFail(AdAdapterBase<T> request, AdCallback<T> callback, String url, int code, String message) {
        // The retry runs at once in the same thread with no delay, and send builds the request
        // again through buildRequest.
        if (request.canRetry()) {
            request.incrementRetry();
            send(request);
        } else if (callback != null) {
            callback.onFailure(url, code, message != null ? message : "");
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // The bytes are gathered first and decoded as UTF-8 only once, so a character split across
        // two buffer reads stays intact.
        return out.toString("UTF-8");
    }

    /**
     * Sends one request, then runs the follow-up (the next queued request), even after a failure.
     */
    private class SendTask<T> implements AdTask<Void> {
        private final AdAdapterBase<T> request;
        private final Runnable then;

        SendTask(AdAdapterBase<T> request, Runnable then) {
            this.request = request;
            this.then = then;
        }

        @Override
        public Void call() {
            // finally keeps the queue chain moving even when send throws, for instance from
            // buildRequest.
            try {
                send(request);
            } finally {
                if (then != null) {
                    then.run();
                }
            }
            return null;
        }

        @Override
        public void release() {
        }
    }
}
