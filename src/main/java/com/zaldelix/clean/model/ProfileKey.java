package com.zaldelix.clean.model;

/**
 * Keys of the server profiles the app queries.
 */
public enum ProfileKey {
    PAY("pay"),
    REFUND("refund");

    private final String value;

    ProfileKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
