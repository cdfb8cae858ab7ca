package com.zaldelix.clean.model;

/**
 * Request of one server profile.
 */
public class QueryConfigModel {
    public String profileKey;
    public String appCode;
}
