/*
 * Runs one launch and leaves its result on disk and in the console rather than asserting. Any
 * first screen and any later routed screen are opened through open(), which turns implicit route
 * URIs into explicit intents through the package manager and idles the main looper for 500 ms. The
 * consent view is searched with find for the agree text. The routed screen is found by polling the
 * shadow application's started-activity queue. print and walk then list every visible text,
 * indented by depth.
 */
package com.jalrovan.tool;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android would do it: starts the Application and the launcher activity that the manifest
 * names (or the launcher activity that app.launcher names), lets the main looper run, agrees to the privacy consent
 * on a first start, follows the screen the launch routes to, then prints that screen (class and visible texts) and
 * saves a picture of it as target/start.png.
 * Run: mvn test -Dtest=StartApp [-Dapp.install.source=non_organic] [-Dapp.launcher=...]. It starts the local server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        testsupport.Server.get();
        Application app = RuntimeEnvironment.getApplication();
        // the device's storage, which the cleaner's screens read (Robolectric's file system reports none)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 250_000, 250_000);
        String launcher = System.getProperty("app.launcher");
        // When app.launcher is set, an explicit MAIN/LAUNCHER intent targets that class instead of
        // the one the manifest names.
        Intent launch = launcher == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher);
        Activity screen = open(launch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog holds the consent; otherwise the screen itself is printed and searched,
        // for instance when consent was already given.
        View consent = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        print("consent on " + screen.getClass().getName(), consent);
        View agree = find(consent, "同意");
        // If there is no agree text, nothing is clicked and the launch goes on as it is.
        if (agree != null) agree.performClick();
        // Up to 150 rounds of 100 ms looper time, 15 simulated seconds, with a 10 ms real sleep so
        // background threads can post; the first started activity is opened and the loop ends, and
        // if none starts the current screen is kept.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                System.out.println("routed to " + next.getDataString() + " -> " + next.getComponent());
                screen = open(next);
                break;
            }
            Thread.sleep(10);
        }
        View root = screen.getWindow().getDecorView();
        print(screen.getClass().getName(), root);
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects a zero
        // width or height, hence the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Works on a copy so the caller's intent keeps no component added here.
        Intent explicit = new Intent(intent);
        if (explicit.getComponent() == null) {
            // Route intents carry only a URI, so the component comes from the activity the
            // manifest resolves it to.
            explicit.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(explicit.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, explicit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        walk(root, "");
    }

    private static void walk(View view, String indent) {
        // Both GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each level of depth adds two spaces of indent, so a text nested three groups deep
            // prints with six spaces.
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), indent + "  ");
        }
    }

    private static View find(View view, String text) {
        // Prefix match, so "同意" also finds a longer label that begins with it, but not "不同意".
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
