package com.jalrabex.task;

/**
 * Binding variable ids of the task module (the one table shared by all modules).
 */
public class BR {
    public static final int _all = 0;
    public static final int model = 6;
}
