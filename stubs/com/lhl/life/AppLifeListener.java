// Stand-in for the com.lhl life library: told when the whole app goes to the background and comes back.
package com.lhl.life;

public interface AppLifeListener {
    void onAppPause();

    void onAppResume();
}
