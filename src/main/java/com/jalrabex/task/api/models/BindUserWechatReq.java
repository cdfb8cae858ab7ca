package com.jalrabex.task.api.models;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Binding of a WeChat sign-in code to the user, and the request signing for the WeChat-bound calls.
 */
public class BindUserWechatReq {
    public String appCode;
    public String deviceId;
    public String userId;
    public String code;

    /**
     * MD5 of the UTF-8 text, as 32 lowercase hex digits.
     */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
