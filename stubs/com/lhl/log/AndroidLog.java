// Stand-in for the com.lhl log library: the sink that writes log lines to android.util.Log.
package com.lhl.log;

import android.util.Log;

public class AndroidLog {
    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
