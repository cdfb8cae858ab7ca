// Stand-in for the com.lhl image library's BR: the app-wide binding variable ids it names.
package com.lhl.image;

public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
}
