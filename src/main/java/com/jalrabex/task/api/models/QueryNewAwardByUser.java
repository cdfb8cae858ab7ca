package com.jalrabex.task.api.models;

import com.jalrabex.task.Manager;

/**
 * Balance query of the current user, filled from Manager.
 */
public class QueryNewAwardByUser {
    public String appCode;
    public String deviceId;
    public String userId;

    public QueryNewAwardByUser() {
        appCode = Manager.getInstance().getAppCode();
        deviceId = Manager.getInstance().getDeviceId();
        userId = Manager.getInstance().getUuid();
    }
}
