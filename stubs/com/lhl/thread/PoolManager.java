// Stand-in for the com.lhl thread library: a pool for background work and the main thread's handler.
package com.lhl.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PoolManager {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "pool-io");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler main;

    private static synchronized Handler main() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    public static void io(Runnable runnable) {
        IO.execute(runnable);
    }

    /** Runs at once when already on the main thread, else posts to it. */
    public static void runUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main().post(runnable);
        }
    }

    public static void runUiThread(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void removeUi(Runnable runnable) {
        main().removeCallbacks(runnable);
    }
}
