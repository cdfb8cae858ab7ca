package com.zaldelix.clean.model;

/**
 * Request to restore an earlier purchase on this device.
 */
public class RecoverVipReq {
    public String appCode;
    public String deviceId;
}
