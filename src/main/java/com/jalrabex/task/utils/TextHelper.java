package com.jalrabex.task.utils;

/**
 * Texts of the module as the code hands them over; they are returned as given.
 */
public class TextHelper {

    public static String decode(String text) {
        return text;
    }

    public static String title(String text) {
        return text;
    }
}
