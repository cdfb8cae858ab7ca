package com.zaldelix.clean.model;

/**
 * Order request for a product.
 */
public class Pay {
    public String orderEntrance;
    public String payChannel;
    public String sku;
    public int userId;
}
