package com.jalrabex.task.utils;

import android.app.Activity;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.ApiService;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;

import java.io.IOException;

import ad.loader.AdEventListener;
import ad.loader.AdLoadListener2;
import ad.loader.AdRequester;
import ad.loader.AdSlot2;

/**
 * Gold of the module's own tasks (new user, luck, sign-in, the watch-video hint) from the task server.
 */
public class GoldAward {
    /** The scene of the rewarded videos. */
    public static final int SCENE_REWARD = 14;

    /**
     * Credits a task's gold; blocking. Stores the award and the new balance; null when refused or offline.
     */
    public static AddGoldResult add(String source, float ecpm) {
        AddGold addGold = new AddGold();
        addGold.appCode = Manager.getInstance().getAppCode();
        addGold.source = source;
        addGold.ecpm = ecpm;
        addGold.deviceId = Manager.getInstance().getDeviceId();
        addGold.isDouble = "0";
        addGold.setUserId(Manager.getInstance().getUuid());
        try {
            AddGoldResult result = ApiService.INSTANCE.addGold(addGold).execute().body();
            if (result != null) {
                AppPrefs.saveGold(result.gold);
                AppPrefs.saveMyGold(result.myGold);
            }
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows a rewarded video for the task; its reward is credited, and onClose runs once the video has closed
     * and the reward is credited (or at once when no video could be loaded).
     */
    public static void watch(Activity activity, String source, Runnable onClose) {
        AdRequester requester = Manager.getInstance().getLoadAd();
        if (requester == null) {
            onClose.run();
            return;
        }
        requester.load(new AdLoadListener2() {
            @Override
            public void onSuccess(AdSlot2 slot) {
                slot.show(null, new AdEventListener() {
                    // The events come on the main thread; a close waits for the reward's credit.
                    boolean crediting;
                    boolean closed;

                    @Override
                    public void onReward(float ecpm) {
                        crediting = true;
                        Manager.getInstance().runIo(() -> {
                            add(source, ecpm);
                            Manager.getInstance().runMain(() -> {
                                crediting = false;
                                if (closed) onClose.run();
                            });
                        });
                    }

                    @Override
                    public void onClose() {
                        closed = true;
                        if (!crediting) onClose.run();
                    }
                });
            }

            @Override
            public void onError(String error) {
                onClose.run();
            }
        }, SCENE_REWARD, null, activity);
    }
}
