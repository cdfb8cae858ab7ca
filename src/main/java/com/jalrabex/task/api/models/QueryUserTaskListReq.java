package com.jalrabex.task.api.models;

import com.jalrabex.task.Manager;

/**
 * Query of the user's task progress for today; taskId picks one task.
 */
public class QueryUserTaskListReq {
    public String appCode;
    public String deviceId;
    public String userId;
    public String taskId;

    public static QueryUserTaskListReq createLuckReadPacket(String uuid) {
        QueryUserTaskListReq req = new QueryUserTaskListReq();
        req.appCode = Manager.getInstance().getAppCode();
        req.deviceId = Manager.getInstance().getDeviceId();
        req.userId = uuid;
        // the luck-dividend task, the one TaskMainFragment starts with AppPrefs.startTask("11")
        req.taskId = "11";
        return req;
    }
}
