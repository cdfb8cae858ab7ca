package app.profile;

import com.jalrabex.task.Manager;
import pu3132u313batu3161u315cu3154u3152u3141u3145u314fu3146u3152.Alias;

/**
 * Both fields are filled once at construction from Manager, so later changes there are not picked
 * up.
 */
public class AppInfo {
    @Alias("appCode")
    public String appCode;
    @Alias("userId")
    public String userId;
    public AppInfo(){
        appCode = Manager.getInstance().getAppCode();
        userId = String.valueOf(Manager.getInstance().getUuid());
    }
}
