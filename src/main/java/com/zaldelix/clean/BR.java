package com.zaldelix.clean;

/**
 * Binding variable ids, as the data-binding compiler would generate them for the app (one table for every
 * module).
 */
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int data = 2;
    public static final int dialog = 3;
    public static final int fragment = 4;
    public static final int info = 5;
    public static final int model = 6;
}
