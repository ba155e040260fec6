/*
 * The backend stand-in (stubs/server, see stubs/README.md): a small working replacement of the app's own server,
 * which can't be had. It keeps its data in memory (Store, filled by Seed), serves the app's REST API over
 * HTTP (RestApi, on com.sun.net.httpserver) and the messenger's WAMP chat socket (WampServer, a websocket on
 * its own port), both on this machine's loopback address only. It runs standalone (main) or inside a test
 * (start(0, 0) takes free ports). The app reaches it through its API endpoint setting: see stubs/README.md.
 */
package garlavel.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer implements AutoCloseable {

    private final Store store;
    private final HttpServer http;
    private final ExecutorService httpThreads;
    private final WampServer wamp;

    private BackendServer(Store store, HttpServer http, ExecutorService httpThreads, WampServer wamp) {
        this.store = store;
        this.http = http;
        this.httpThreads = httpThreads;
        this.wamp = wamp;
    }

    /**
     * Starts the stand-in with its seed data: REST on [httpPort], the chat socket on [chatPort]; 0 takes a
     * free port.
     */
    public static BackendServer start(int httpPort, int chatPort) throws IOException {
        Store store = new Store();
        Seed.fill(store);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // The JDK server closes a connection idle for 30 s, the app's OkHttp pool keeps it 5 minutes and its API client
        // sends a GET on it without retrying (unexpected end of stream): keep idle connections longer than the pool.
        System.setProperty("sun.net.httpserver.idleInterval", "600");
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 50);
        WampServer wamp = new WampServer(store, loopback, chatPort, http.getAddress().getPort());
        http.createContext("/", new RestApi(store, new Placeholders(), wamp));
        ExecutorService threads = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "rest-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(threads);
        http.start();
        return new BackendServer(store, http, threads, wamp);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int chatPort() {
        return wamp.port();
    }

    /** The API base URL for the app's endpoint setting, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The chat socket's URL, e.g. "ws://127.0.0.1:8081/chat". */
    public String chatUrl() {
        return "ws://127.0.0.1:" + chatPort() + "/chat";
    }

    /**
     * Puts an experiment in the app settings that GET app/settings gives every user, at this variant (its "id"
     * parameter, e.g. "B"), as the backend's experiment set-up does.
     */
    public void experiment(String name, String variant) {
        com.google.gson.JsonObject experiment = new com.google.gson.JsonObject();
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("id", variant);
        experiment.add("params", params);
        com.google.gson.JsonObject internal = new com.google.gson.JsonObject();
        internal.addProperty("is_enabled", true);
        experiment.add("internal_params", internal);
        synchronized (store) {
            store.appSettings.getAsJsonObject("experiments").add(name, experiment);
        }
    }

    Store store() {
        return store;
    }

    @Override
    public void close() {
        http.stop(0);
        httpThreads.shutdownNow();
        wamp.close();
    }

    /** Arguments: [http port, default 8080] [chat socket port, default the http port + 1]. */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        int chatPort = args.length > 1 ? Integer.parseInt(args[1].trim()) : (httpPort == 0 ? 0 : httpPort + 1);
        BackendServer server = start(httpPort, chatPort);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.close();
            stopped.countDown();
        }));
        System.out.println("Backend stand-in running (in memory; Ctrl-C stops it)");
        System.out.println("  REST API:     " + server.baseUrl());
        System.out.println("  chat socket:  " + server.chatUrl());
        System.out.println("  sign-in users (e-mail / password):");
        for (String[] user : Seed.SEED_USERS) {
            System.out.println("    " + user[1] + " / " + user[2]);
        }
        stopped.await();
    }
}
