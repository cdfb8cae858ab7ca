package com.zaldelix.clean.model;

/**
 * Created order; info is the order string handed to the payment app.
 */
public class PayInfo {
    public String info;
}
