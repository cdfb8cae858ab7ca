// Stand-in for the com.lhl WeChat library (which can't be had): the base of the WeChat callback activity. With no
// WeChat app to answer, there is nothing to hand on: it closes at once.
package com.lhl.wx;

import android.app.Activity;
import android.os.Bundle;

public class Handel extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
