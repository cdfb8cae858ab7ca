package testsupport;

import com.zaldelix.server.LocalServer;

/**
 * One local server stand-in per test run, and the base-URL setting pointed at it before any service is built
 * (the app's Retrofit services are process-wide).
 */
public final class Server {
    private static LocalServer server;

    private Server() {
    }

    public static synchronized LocalServer get() {
        if (server == null) {
            server = LocalServer.start(0);
            System.setProperty("app.server", server.baseUrl());
        }
        return server;
    }
}
