package testsupport;

import com.sun.net.httpserver.HttpServer;
import com.zaldelix.server.LocalServer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One local server stand-in per Robolectric sandbox (a test class with its own shadows gets another sandbox), and
 * the base-URL setting pointed at it before each test, before any service of that sandbox is built (the app's
 * Retrofit services are process-wide).
 */
public final class Server {
    private static LocalServer server;

    private Server() {
    }

    public static synchronized LocalServer get() {
        if (server == null) {
            server = LocalServer.start(0);
        }
        System.setProperty("app.server", server.baseUrl());
        return server;
    }

    /** Takes the server down while the action runs, then starts a fresh one on the same port. */
    public static synchronized void down(Runnable action) {
        int port = java.net.URI.create(get().baseUrl()).getPort();
        server.stop();
        try {
            action.run();
        } finally {
            server = LocalServer.start(port);
        }
    }

    /**
     * Answers every request with a reply whose data has the wrong type while the action runs; returns the errors that reached
     * RxJava's global handler (no subscriber took them) meanwhile.
     */
    public static synchronized List<Throwable> garbled(Runnable action) {
        int port = java.net.URI.create(get().baseUrl()).getPort();
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            down(() -> {
                HttpServer garbled;
                try {
                    garbled = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                garbled.createContext("/", exchange -> {
                    byte[] body = "{\"code\":0,\"msg\":\"\",\"data\":5}".getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                    exchange.close();
                });
                garbled.start();
                try {
                    action.run();
                } finally {
                    garbled.stop(0);
                }
            });
        } finally {
            RxJavaPlugins.reset();
        }
        return unhandled;
    }
}
