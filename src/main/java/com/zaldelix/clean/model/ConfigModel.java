package com.zaldelix.clean.model;

/**
 * A server profile; profileValue is plain text or a JSON string, depending on the key.
 */
public class ConfigModel {
    public String profileValue;

    /**
     * The JSON held by the pay profile.
     */
    public static class ProfileValue {
        public String url_a;
        public String natural_url_a;
        public String url_b;
        public String natural_url_b;
    }
}
