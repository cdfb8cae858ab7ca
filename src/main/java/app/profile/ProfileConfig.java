package app.profile;

import com.jalrabex.task.Manager;
import pu3132u313batu3161u315cu3154u3152u3141u3145u314fu3146u3152.Alias;

public class ProfileConfig {

    @Alias("appCode")
    public String appCode;
    @Alias("profileKey")
    public String profileKey;

    /**
     * profileKey is fixed to one constant and appCode is read at construction.
     */
    public ProfileConfig(){
        appCode = Manager.getInstance().getAppCode();
        profileKey = "submit_audit_status";
    }
}
