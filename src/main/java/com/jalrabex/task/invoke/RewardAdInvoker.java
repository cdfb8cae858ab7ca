/*
 * Bridges a call from the task page into a rewarded ad and a gold credit. invoke passes the first
 * parameter to showRewardAd as the reward source. showRewardAd saves that source, loads an ad
 * through the Manager's requester and shows it. On reward, addGold is handed to runIo and posts
 * the ad's ecpm to the server; a non-null result saves the new gold values and, through runMain,
 * sets the fragment's params to ["allQuery", source]. Closing the ad opens the gold dialog
 * activity.
 */
package com.jalrabex.task.invoke;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.ApiService;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.dialogs.ShowGetGlobDialog;
import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.jalrabex.task.utils.AppPrefs;
import com.jalrabex.task.utils.GoldAward;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ad.loader.AdEventListener;
import ad.loader.AdLoadListener2;
import ad.loader.AdRequester;
import ad.loader.AdSlot2;

public class RewardAdInvoker implements JsVoidMethod {

   @Override
   public void invoke(TaskMainFragment fragment, String... params) {
      // A null or empty params array does nothing, and any parameter after the first is ignored.
      if (params != null && params.length > 0) {
         // 第一个参数:  奖励来源
         showRewardAd(params[0], fragment);
      }
   }

   public void showRewardAd(String source, TaskMainFragment fragment) {
      // The source is saved before the requester check, so it is stored even when no ad can be
      // loaded.
      AppPrefs.saveSource(source, fragment.getContext());

      AdRequester requester = Manager.getInstance().getLoadAd();
      if (requester == null) {
         return;
      }
      requester.load(new AdLoadListener2() {
         @Override
         public void onSuccess(AdSlot2 slot) {
            slot.show(null, new AdEventListener() {

               @Override
               public void onReward(float ecpm) {
                  // The ecpm reported by the ad callback is sent unchanged in the request.
                  Manager.getInstance().runIo(() -> addGold(source, ecpm, fragment));
               }

               @Override
               public void onClose() {
                  // The dialog opens on every close, whether or not onReward fired first.
                  fragment.startActivity(DialogActivity.startIntent(fragment.getContext(), ShowGetGlobDialog.class));
               }

               @Override
               public void onError(String msg) {

               }

               private void addGold(String source, float ecpm, TaskMainFragment fragment) {
                  // 发送奖励通知
                  AddGold addGold = new AddGold();
                  addGold.appCode = Manager.getInstance().getAppCode();
                  addGold.source = source;
                  addGold.ecpm = ecpm;
                  addGold.deviceId = Manager.getInstance().getDeviceId();
                  // This path always sends isDouble as "0".
                  addGold.isDouble = "0";
                  addGold.setUserId(Manager.getInstance().getUuid());
                  try {
                     // execute() blocks until the response arrives, which is why addGold is run
                     // through runIo. A null body skips all updates.
                     AddGoldResult result = ApiService.INSTANCE.addGold(addGold).execute().body();
                     if (result != null) {
                        AppPrefs.saveGold(result.gold);
                        AppPrefs.saveMyGold(result.myGold);

                        // The list holds exactly two items, "allQuery" and then the source. It is
                        // applied through runMain so the fragment is only changed from that
                        // runner.
                        List list = new ArrayList();
                        list.add("allQuery");
                        list.add(source);
                        Manager.getInstance().runMain(() -> updateParams(fragment, list));
                     }

                  } catch (IOException e) {
                     // A network failure is only logged, so the saved gold values stay as they
                     // were.
                     e.printStackTrace();
                  }
               }

               private void updateParams(TaskMainFragment fragment, List list) {
                  fragment.params.set(list);
               }
            });
         }

         @Override
         public void onError(String msg) {

         }
      }, GoldAward.SCENE_REWARD, null, fragment.getActivity());
   }
}
