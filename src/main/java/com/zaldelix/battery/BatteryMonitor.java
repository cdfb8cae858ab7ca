package com.zaldelix.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Follows the battery: the last level (percent) and temperature (tenths of a degree Celsius).
 */
public class BatteryMonitor {
    private static BroadcastReceiver receiver;
    private static volatile int level = -1;
    private static volatile int temperature = -1;

    /** Registers the receiver once; later calls change nothing. */
    public static synchronized void start(Context context) {
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                update(intent);
            }
        };
        // The broadcast is sticky: the current state comes back at once.
        update(context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    private static void update(Intent intent) {
        if (intent == null) return;
        int raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        level = raw < 0 || scale <= 0 ? -1 : raw * 100 / scale;
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
    }
}
