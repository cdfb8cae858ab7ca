package com.jalrabex.task.api.models;

/**
 * A withdrawal request; fee is in fen, sign covers userId and timeStr.
 */
public class Initiate {
    public String appCode;
    public String deviceId;
    public String userId;
    public float fee;
    public String timeStr;
    public String sign;
}
