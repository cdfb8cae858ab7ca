package com.zaldelix.clean.storage;

import android.content.Context;

/**
 * The app's storage as a screen holds it; the screens read the free space themselves (StatFs).
 */
public interface IAppStorage {

    class Builder {
        public IAppStorage build(Context context) {
            return new IAppStorage() {
            };
        }
    }
}
