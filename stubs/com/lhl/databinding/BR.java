// Stand-in for the com.lhl data-binding library's BR: the app-wide binding variable ids.
package com.lhl.databinding;

public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int data = 2;
    public static final int dialog = 3;
    public static final int fragment = 4;
    public static final int info = 5;
    public static final int model = 6;
}
