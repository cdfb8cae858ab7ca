package com.jalrabex.task.api.models;

/**
 * The code of a WeChat sign-in.
 */
public class Login {
    public String code;
}
