// Stand-in for the com.lhl result library: receives an activity result with the code it was asked under.
package com.lhl.result.activity;

import android.content.Intent;

public interface ResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
