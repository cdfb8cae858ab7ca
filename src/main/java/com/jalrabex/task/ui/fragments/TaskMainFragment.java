/*
 * Hosts a web page whose script calls into native code: jsLoad dispatches no-result calls from a
 * static name-to-handler map on the main thread, and data answers calls that return a string from
 * a second map. At bind time an ad is loaded into the page's ad container. Each resume or unhide,
 * while the fragment is visible, runs startTimer, which queries the page and refreshes the luck
 * entry's visibility. On the first run while the static flag is set, it opens the new-user or
 * sign-in screen. Later runs schedule a one-minute background check on a private HandlerThread
 * that may open the luck dialog.
 */
package com.jalrabex.task.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrabex.task.BR;
import com.jalrabex.task.Manager;
import com.jalrabex.task.Res;
import com.jalrabex.task.api.ApiService;
import com.jalrabex.task.api.models.QueryUserTaskListReq;
import com.jalrabex.task.api.models.QueryUserTaskListRes;
import com.jalrabex.task.databinding.TaskFragmentMainBinding;
import com.jalrabex.task.invoke.AddGoldMethod;
import com.jalrabex.task.invoke.DailyTaskClickMethod;
import com.jalrabex.task.invoke.ExtractClickMethod;
import com.jalrabex.task.invoke.GetAppCodeMethod;
import com.jalrabex.task.invoke.GetDeviceIdMethod;
import com.jalrabex.task.invoke.GetUserIdMethod;
import com.jalrabex.task.invoke.JsResultMethod;
import com.jalrabex.task.invoke.JsVoidMethod;
import com.jalrabex.task.invoke.NewTaskMethod;
import com.jalrabex.task.invoke.RequestPermissionMethod;
import com.jalrabex.task.invoke.RewardAdInvoker;
import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.activities.FistActivity;
import com.jalrabex.task.ui.dialogs.BindWechatDialog;
import com.jalrabex.task.ui.dialogs.HintWatchVideoAd;
import com.jalrabex.task.ui.dialogs.LuckDialog;
import com.jalrabex.task.ui.dialogs.SignInDialog;
import com.jalrabex.task.utils.AppPrefs;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.databinding.widget.WebView;
import com.lhl.dp.R;
import com.lhl.result.Result;

import ad.loader.AdEventListener;
import ad.loader.AdLoadListener2;
import ad.loader.AdRequester;
import ad.loader.AdSlot2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskMainFragment extends BaseFragment implements WebView.JsListener, WebView.DataListener, BindData.OnClickListener {

    /**
     * fist is static, so all instances share it and it outlives a recreated fragment; isVisible
     * belongs to each instance.
     */
    private boolean isVisible = true;
    private static boolean fist = true;

    public ObservableField<String> url = new ObservableField<>();
    private Result result;
    public float ecpm = 0;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every instance and filled once in the static block; keys must match the method
     * names the page passes exactly, and unknown names are ignored by jsLoad.
     */
    static Map<String, JsVoidMethod> iVMethodMap = new HashMap<>();
    /**
     * Handlers whose return value goes back to the page through data.
     */
    static Map<String, JsResultMethod> iRmethodMap = new HashMap<>();

    static {
        iVMethodMap.put("dailyTaskClick", new DailyTaskClickMethod());
        //新手任务
        iVMethodMap.put("newTask", new NewTaskMethod());
        //金币变化
        iVMethodMap.put("addGold", new AddGoldMethod());
        //看视频
        iVMethodMap.put("isSoCick", new RewardAdInvoker());
        iVMethodMap.put("extractClick", new ExtractClickMethod());

        //权限检查
        iRmethodMap.put("requestPermission", new RequestPermissionMethod());
        iRmethodMap.put("getUserId", new GetUserIdMethod());
        iRmethodMap.put("getAppCode", new GetAppCodeMethod());
        //deviceId
        iRmethodMap.put("getDeviceId", new GetDeviceIdMethod());
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // Binds this fragment as the layout's model variable, so binding expressions can read its
        // public observable fields.
        bindModel(BR.model, this);

        AdRequester loadAd = Manager.getInstance().getLoadAd();
        // Without a requester no ad is loaded and the rest of the page still works.
        if (loadAd == null) return;
        // Width and height in pixels, taken from two dimension resources.
        Size size = new Size(getResources().getDimensionPixelSize(R.dimen.dp_306), getResources().getDimensionPixelSize(R.dimen.dp_275));

        loadAd.load(new AdLoadListener2() {
            @Override
            public void onSuccess(AdSlot2 slot) {
                // The ad goes into the view with id ad_container under the binding root; the empty
                // listener overrides no events.
                slot.show((ViewGroup) getDataBinding().getBinding().getRoot().findViewById(Res.Id.ad_container), new AdEventListener() {
                });
            }
        }, 11, size, getActivity());
    }

    /**
     * Milliseconds from a resume or unhide to the luck check: 60000 ms is one minute.
     */
    private static final long NEXT_LUCK_TIME = 60000;

    @Override
    public void onResume() {
        super.onResume();
        // onResume can fire while the fragment is hidden by a show/hide transaction, so isVisible
        // stops a hidden page from querying or scheduling.
        if (isVisible) startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels only a check that has not started yet; a run already on the luck thread
        // continues and is caught by the isAdded test before its dialog.
        luck.removeCallbacks(runnable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isVisible = false;
            luck.removeCallbacks(runnable);
        } else {
            isVisible = true;
            startTimer();
        }
    }

    @Override
    public String data(String method, String... params) {
        JsResultMethod iInvoker = iRmethodMap.get(method);
        // The invoker gets this fragment and the raw params, so it can call back into members such
        // as requestPermission.
        if (iInvoker != null) return iInvoker.invoke(this, params);
        // The literal string "null", not a Java null, is returned for unknown names.
        return "null";
    }

    @Override
    public int layout() {
        return Res.Layout.task_fragment_main;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Map<String, String> map = new HashMap<>();
        map.put("iaa_page_name", "任务页");
        Manager.getInstance().post("iaa_page_show", map);

        url.set(AppPrefs.getTaskUrl(getContext()));
        // requestPermission reads result, so it must not be called before this step.
        result = new Result.Build(this).build();
    }

    @BindingAdapter("anim")
    public static void anim(View view, int anim) {
        // The bound anim value is never read; any binding starts an endless pulse from 0.8 to 1
        // scale on both axes, reversing every 800 ms.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
        animX.setRepeatMode(ValueAnimator.REVERSE);
        animX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f);
        animY.setRepeatMode(ValueAnimator.REVERSE);
        animY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.play(animX).with(animY);
        set.setDuration(800);
        set.start();
    }

    public String requestPermission(String per) {
        String[] check = result.check(per);
        // "1" when check returns null or an empty array, "0" when it lists anything.
        return check == null || check.length <= 0 ? "1" : "0";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        luck.removeCallbacks(runnable);
        // Stops the luck thread's looper, dropping any queued check; each instance owns its own
        // thread, started in the instance initializer.
        thread.quit();
    }

    @Override
    public void jsLoad(String method, String... params) {
        //安卓回调方法，是在子线程中，需要切换到主线程中执行
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Manager.getInstance().runMain(() -> jsLoad(method, params));
            return;
        }
        JsVoidMethod iInvoker = iVMethodMap.get(method);
        if (iInvoker != null) iInvoker.invoke(this, params);
    }

    public ObservableField<List<String>> params = new ObservableField<>();
    /**
     * Name of the page-side function that startTimer calls; defaults to "native".
     */
    public ObservableField<String> method = new ObservableField<>("native");


    private Runnable runnable;
    private HandlerThread thread = new HandlerThread("luck");
    private Handler luck;

    public void startTimer() {
        List<String> list = new ArrayList<>();
        list.add("allQuery");
        ((TaskFragmentMainBinding) getDataBinding().getBinding()).webView.js(method.get(), list);
        luckVisibility.set(AppPrefs.isHideLuck(getContext()) ? View.GONE : View.VISIBLE);
        // The flag is cleared before branching, so the intro screens open once; no luck check is
        // scheduled on this first pass, only on later calls.
        if (fist) {
            fist = false;
            //是否是新手
            if (AppPrefs.isNewUser(getContext())) {
                startActivityForResult(new Intent(getContext(), FistActivity.class), 0);
            } else {
                //签到
                if (!AppPrefs.isSignedIn(getContext())) {
                    startActivity(DialogActivity.startIntent(getContext(), SignInDialog.class));
                }
            }
        } else {
            // Removing before posting keeps at most one pending check, due one minute after the
            // latest call.
            luck.removeCallbacks(runnable);
            luck.postDelayed(runnable, NEXT_LUCK_TIME);
        }
    }

    public ObservableInt luckVisibility;

    {
        // Runs on the "luck" thread, so the blocking execute() is allowed here; the dialog is
        // posted back through the main-thread handler, and skipped if the page was left meanwhile.
        // A network error, a null body, an empty list or a null first entry ends the run without a
        // dialog.
        runnable = () -> {
            try {
                //查询会不会得到运气分红
                QueryUserTaskListReq req = QueryUserTaskListReq.createLuckReadPacket(Manager.getInstance().getUuid());
                Object res = ApiService.INSTANCE.queryUserTaskList(req).execute().body();
                if (res == null) return;
                List<QueryUserTaskListRes> r = new Gson().fromJson(new Gson().toJson(res), new TypeToken<List<QueryUserTaskListRes>>() {
                }.getType());
                if (r == null || r.isEmpty()) return;
                QueryUserTaskListRes res1 = r.get(0);
                if (res1 == null) return;
                AppPrefs.saveMyGold(res1.myGold);
                //福利达限不给运气分红
                if (AppPrefs.getFinishCount(getContext()) >= AppPrefs.getDailyLimit() || res1.finishNum >= AppPrefs.getDailyLimit()) {
                    return;
                }

                AppPrefs.startTask("11", getContext());//投递
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            handler.post(() -> {
                // A minute's delay plus a network call can outlast the fragment, and getContext
                // would be null once it is detached.
                if (isAdded()) startActivity(DialogActivity.startIntent(getContext(), LuckDialog.class));
            });
        };

        // Started in the instance initializer, before any lifecycle callback; getLooper waits
        // until the thread's looper exists, so the luck handler is usable.
        thread.start();
        luck = new Handler(thread.getLooper());
        // Stays GONE until startTimer reads the hide-luck preference.
        luckVisibility = new ObservableInt(View.GONE);
    }


    @Override
    public void onClick(int index) {
        // Only index 0 is handled; other indexes do nothing.
        switch (index) {
            case 0:
                // With WeChat bound, the user is asked to watch a video ad; otherwise the binding
                // dialog opens first.
                if (AppPrefs.isWechatBound(getContext())) {
                    HintWatchVideoAd watchVideoAd = new HintWatchVideoAd(getActivity());
                    watchVideoAd.show();
                } else {
                    BindWechatDialog dialog = new BindWechatDialog(getActivity());

                    dialog.show();
                }
                break;
        }
    }
}
