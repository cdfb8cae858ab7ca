package com.zaldelix.clean.model;

/**
 * Request to cancel the membership of a user.
 */
public class CancelReq {
    public String appCode;
    public String deviceId;
    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
