package com.zaldelix.clean.model;

/**
 * Row model of the subscription list: a plan's name and price.
 */
public class SubscribeModel {
    public String title;
    public String price;
}
