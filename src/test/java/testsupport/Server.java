package testsupport;

import com.zaldelix.server.LocalServer;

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
}
