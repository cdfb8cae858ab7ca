// Stand-in for the com.lhl result library: permission checks and requests, and activity results delivered to a
// callback, through the host activity's ActivityResultRegistry.
package com.lhl.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lhl.result.activity.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Result {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final Activity activity;
    private final Fragment fragment;

    /** Receives an activity result without its request code. */
    public interface CallBack {
        void onActivityResult(int resultCode, Intent data);
    }

    /** Receives the permissions still denied after a request; empty when all were granted. */
    public interface PermissionCallBack {
        void onResult(String[] denied);
    }

    public static class Build {
        private final Activity activity;
        private final Fragment fragment;

        public Build(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Build(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        public Result build() {
            return new Result(activity, fragment);
        }
    }

    private Result(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    private ComponentActivity host() {
        return (ComponentActivity) (fragment != null ? fragment.requireActivity() : activity);
    }

    private Context context() {
        return fragment != null ? fragment.requireContext() : activity;
    }

    /** The permissions of the list that are not granted yet. */
    public String[] check(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    public void requestPermissions(int requestCode, PermissionCallBack callBack, String... permissions) {
        this.<String[], Map<String, Boolean>>launch(new ActivityResultContracts.RequestMultiplePermissions(), permissions, granted -> {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!Boolean.TRUE.equals(granted.get(permission))) denied.add(permission);
            }
            callBack.onResult(denied.toArray(new String[0]));
        });
    }

    public void startActivityForResult(int requestCode, Intent intent, ResultCallback callback) {
        this.<Intent, androidx.activity.result.ActivityResult>launch(new ActivityResultContracts.StartActivityForResult(), intent,
                result -> callback.onActivityResult(requestCode, result.getResultCode(), result.getData()));
    }

    public void startActivityForResult(int requestCode, Intent intent, CallBack callBack) {
        startActivityForResult(requestCode, intent, (code, resultCode, data) -> callBack.onActivityResult(resultCode, data));
    }

    /** One registration per request, dropped again once its result has come. */
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host().getActivityResultRegistry().register("com.lhl.result#" + KEYS.incrementAndGet(), contract, output -> {
            launcher[0].unregister();
            callback.onActivityResult(output);
        });
        launcher[0].launch(input);
    }
}
