// Stand-in for the com.lhl log library: formats "{0}"-style patterns (java.text.MessageFormat) and hands the
// line to every added sink.
package com.lhl.log;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Logger {
    private static final List<AndroidLog> LOGS = new CopyOnWriteArrayList<>();

    public static void addLog(AndroidLog log) {
        LOGS.add(log);
    }

    public static void e(String tag, String pattern, Object... args) {
        String message = args.length == 0 ? pattern : MessageFormat.format(pattern, args);
        for (AndroidLog log : LOGS) log.e(tag, message);
    }

    /** For callers that pass the pattern first: the line goes out under the tag "Logger". */
    public static void e(String pattern, Object... args) {
        e("Logger", pattern, args);
    }
}
