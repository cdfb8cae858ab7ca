// Stand-in for the com.lhl thread library: a Handler bound to the main thread.
package com.lhl.thread;

import android.os.Looper;

public class Handler extends android.os.Handler {
    public Handler() {
        super(Looper.getMainLooper());
    }
}
