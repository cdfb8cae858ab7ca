/*
 * One method that starts loading an ad and reports the result through an AdLoadListener2.
 */
package ad.loader;

import android.app.Activity;
import android.util.Size;

public interface AdRequester {
    /**
     * 加载广告
     */
    void load(AdLoadListener2 listener , int priority , Size size , Activity activity);
}
