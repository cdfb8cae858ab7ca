package com.zaldelix.controller.save;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a named SharedPreferences file with the given mode.
 */
public class SharedPrefsBuilder {
    private Context context;
    private int mode = Context.MODE_PRIVATE;
    private String name;

    public SharedPrefsBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public SharedPrefsBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public SharedPrefsBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /** The preferences here need no flags beyond the mode; the value is accepted for the callers. */
    public SharedPrefsBuilder setFlags(int flags) {
        return this;
    }

    public SharedPreferences build() {
        return context.getSharedPreferences(name, mode);
    }
}
