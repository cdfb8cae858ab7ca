package com.zaldelix.mote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaldelix.mote.databinding.FragmentNatureHomeBinding;
import com.zaldelix.mote.ui.activities.Main;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** How the tests reach the organic face: its deep link, its pages and the Home grid's tools. */
final class Nature {
    private Nature() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper while background work runs, until the condition holds (or fails after 5 s). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the deep link resolves to, started with that intent. */
    static <T extends Activity> ActivityController<T> open(String path, Class<T> expected) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.jalrovan.tool" + path));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(path, info);
        assertTrue(expected.getName().equals(info.activityInfo.name));
        return start(expected, intent);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    static Fragment page(Main main, int index) {
        Fragment page = main.pagerAdapter.getItem(index);
        waitFor(() -> page.getView() != null);
        return page;
    }

    /** Clicks tool 0..3 of the Home grid (its card). */
    static void clickTool(Main main, int tool) {
        FragmentNatureHomeBinding binding = DataBindingUtil.getBinding(page(main, 0).getView());
        binding.executePendingBindings();
        View[] cards = {binding.bodyLayout, binding.homeRoot, binding.headerLayout, binding.footerLayout};
        cards[tool].performClick();
        idle();
    }

    /** The screen a click started, built from the intent it was started with. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertTrue(intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }
}
