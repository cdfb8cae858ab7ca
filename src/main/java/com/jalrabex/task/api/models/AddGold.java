package com.jalrabex.task.api.models;

/**
 * Gold earned by watching a reward ad; source names the task, isDouble "1" doubles the award.
 */
public class AddGold {
    public String appCode;
    public String source;
    public float ecpm;
    public String deviceId;
    public String isDouble;
    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
