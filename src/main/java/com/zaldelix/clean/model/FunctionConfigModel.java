package com.zaldelix.clean.model;

/**
 * Row model of the function list.
 */
public class FunctionConfigModel {
    public String image;
    public String title;
    public String content;
}
