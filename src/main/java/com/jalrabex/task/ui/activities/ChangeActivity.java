/*
 * Withdrawal screen that turns gold into money at one of three tiers. bindModel reads a "change"
 * query flag from the intent URI and picks the starting tier from whether a withdrawal has been
 * recorded; a true flag starts a withdrawal at once. onClick switches tiers by setting pos and
 * needGoldNum together. delChange sends the Initiate request only when WeChat is bound, and a
 * reply leads to the success dialog. initOthers loads an ad into ad_container and fetches the gold
 * balance to show gold and its money value.
 */
package com.jalrabex.task.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalrabex.task.BR;
import com.jalrabex.task.Manager;
import com.jalrabex.task.Res;
import com.jalrabex.task.api.ApiService;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.Initiate;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.ui.dialogs.BindWechatDialog;
import com.jalrabex.task.ui.dialogs.ChangeSuccessDialog;
import com.jalrabex.task.ui.dialogs.HintWatchVideoAd;
import com.jalrabex.task.utils.AppPrefs;
import com.jalrabex.task.utils.TextHelper;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.dp.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ad.loader.AdEventListener;
import ad.loader.AdLoadListener2;
import ad.loader.AdRequester;
import ad.loader.AdSlot2;

public class ChangeActivity extends BaseActivity implements BindData.OnClickListener {

   /**
    * Set from the intent's "change" parameter; true makes bindModel call delChange.
    */
   private boolean changeSuccess;

   /**
    * Selected tier, 1 to 3, kept in step with needGoldNum; onClick ids 2, 3 and 4 choose tiers 1,
    * 2 and 3.
    */
   public ObservableField<Integer> pos = new ObservableField<>(2);
   public ObservableInt visible = new ObservableInt(View.GONE);
   /**
    * The start value 1000000 stays only if the intent or its URI is null, because bindModel
    * returns before the tier is set.
    */
   public ObservableField<Integer> needGoldNum = new ObservableField<>(1000000);
   public ObservableField<String> allGoldNum = new ObservableField<>("0");
   public ObservableField<String> allMoney = new ObservableField<>("0.0元");

   @Override
   public int layout() {
      return Res.Layout.activity_change;
   }

   @Override
   protected void bindModel() {
      super.bindModel();

      bindModel(BR.model, this);

      Intent intent = getIntent();
      if (intent == null) {
         return;
      }

      Uri uri = intent.getData();
      if (uri == null) {
         return;
      }

      // Boolean.valueOf gives false for a missing parameter and true only for "true" in any case.
      changeSuccess = Boolean.valueOf(uri.getQueryParameter("change"));

      // Before any withdrawal is recorded, the tier-1 option is shown and preselected; otherwise
      // it is hidden and tier 2 is preselected.
      if (!AppPrefs.hasChanged(this)) {
         visible.set(View.VISIBLE);
         needGoldNum.set((int) (AppPrefs.getGoldRate() * 0.1));
         pos.set(1);
      } else {
         visible.set(View.GONE);
         needGoldNum.set((int) (AppPrefs.getGoldRate() * 100.0d));
         pos.set(2);
      }

      if (changeSuccess) {
         // This runs after the tier is chosen, so the request uses that tier's gold amount.
         delChange();
      }
   }

   @Override
   protected void onResume() {
      super.onResume();

      // The flag is cleared on resume; the withdrawal it started in bindModel has already been
      // sent or has shown the bind dialog.
      if (changeSuccess) {
         changeSuccess = false;
      }
   }

   @Override
   public void onClick(int id) {
      if (id == 0) {
         finish();
      } else if (id == 1) {
         startActivity(Web.startWebIntent(this, AppPrefs.getExplainUrl(),
            TextHelper.title("")));

      } else if (id == 2) {
         needGoldNum.set((int) (AppPrefs.getGoldRate() * 0.1));
         pos.set(1);

      } else if (id == 3) {
         needGoldNum.set((int) (AppPrefs.getGoldRate() * 100.0d));
         pos.set(2);

      } else if (id == 4) {
         needGoldNum.set((int) (AppPrefs.getGoldRate() * 200.0d));
         pos.set(3);

      } else if (id == 5) { // 观看视频赚取金币
         new HintWatchVideoAd(this).show();
      }
   }

   /**
    * Runs on the main thread after a reply. It hides the first-time tier, moves to tier 2, records
    * the withdrawal and shows the success dialog.
    */
   private void changeSuccess() {
      visible.set(View.GONE);

      needGoldNum.set((int) (AppPrefs.getGoldRate() * 100.0d));
      pos.set(2);

      AppPrefs.saveChangeSuccess(this);

      ChangeSuccessDialog dialog = new ChangeSuccessDialog(this);
      dialog.show();
   }

   public void delChange() {
      // Without a bound WeChat account only the bind dialog is shown and nothing is sent.
      if (AppPrefs.isWechatBound(this)) {
         change();
      } else {
         BindWechatDialog dialog = new BindWechatDialog(this);
         dialog.show();
      }
   }

   private void change() {
      Manager.getInstance().runIo(() -> {
         try {
            Initiate initiate = new Initiate();
            initiate.appCode = Manager.getInstance().getAppCode();
            initiate.deviceId = Manager.getInstance().getDeviceId();
            initiate.userId = Manager.getInstance().getUuid();
            // The fee is the tier's gold times 100 over the gold rate. With a rate of 10000, tier
            // 1 needs 1000 gold, giving a fee of 10.0, and tier 2 needs 1,000,000, giving 10000.0.
            // The int cast on needGoldNum truncates: with a rate of 15, tier 1 needs 1 gold,
            // giving a fee of 6.67.
            initiate.fee = (float) (needGoldNum.get() * 100.0f / AppPrefs.getGoldRate());
            // A 14-digit local timestamp that is also part of the signed string.
            initiate.timeStr = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // Signs "uuid_timestamp_" with an empty third field.
            initiate.sign = BindUserWechatReq.sign(String.format("%s_%s_%s",
               Manager.getInstance().getUuid(),
               initiate.timeStr,
               ""));

            Object baseResp = ApiService.INSTANCE.initiate(initiate).execute().body();
            // Any non-null body counts as success; its content is not checked.
            if (baseResp != null) {
               Manager.getInstance().runMain(new Runnable() {
                  @Override
                  public void run() {
                     changeSuccess();
                  }
               });
            }
         } catch (IOException e) {
            e.printStackTrace();
            // The toast is posted through runMain. Only IOException is caught here.
            Manager.getInstance().runMain(() -> Toast.makeText(this, "提现失败", Toast.LENGTH_SHORT).show());
         }
      });
   }

   @Override
   protected void initOthers() {
      super.initOthers();

      // Lays the content out behind a transparent status bar.
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      getWindow().setStatusBarColor(Color.TRANSPARENT);

      AdRequester requester = Manager.getInstance().getLoadAd();
      if (requester == null) {
         return;
      }

      // The ad size comes from the dp_306 and dp_275 dimensions, converted to pixels.
      Size size = new Size(getResources().getDimensionPixelSize(R.dimen.dp_306),
         getResources().getDimensionPixelSize(R.dimen.dp_275));
      requester.load(new AdLoadListener2() {
         @Override
         public void onSuccess(AdSlot2 slot) {

            View rootView = getDataBinding().getBinding().getRoot();
            ViewGroup container = rootView.findViewById(Res.Id.ad_container);
            // The listener overrides no callbacks, so ad events need no handling on this screen.
            slot.show(container, new AdEventListener() {
            });
         }
      }, 10, size, this);

      // The balance query runs whether or not an ad requester exists, because the requester check
      // returns only when it is null.
      Manager.getInstance().runIo(() -> {
         try {
            // 查询金币
            Config config = ApiService.INSTANCE.queryNewAwardByUser(new QueryNewAwardByUser()).execute().body();
            // A null body leaves the shown gold and money at their current values.
            if (config != null) {
               Manager.getInstance().runMain(() -> {
                  // 更新金币
                  AppPrefs.saveConfig(config);

                  allGoldNum.set(String.valueOf(config.gold));

                  // 计算余额
                  String eqMoney = String.format("%.2f元", Math.round(config.gold / AppPrefs.getGoldRate() * 100.0d) / 100.0d);
                  allMoney.set(eqMoney);
               });
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      });
   }
}
