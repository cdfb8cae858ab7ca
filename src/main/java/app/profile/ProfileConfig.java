/*
 * Gson payload pairing the Manager's app code with the fixed profile key "submit_audit_status",
 * both set in the constructor.
 */
package app.profile;

import com.jalrabex.task.Manager;
import com.google.gson.annotations.SerializedName;

public class ProfileConfig {

    @SerializedName("appCode")
    public String appCode;
    @SerializedName("profileKey")
    public String profileKey;

    public ProfileConfig(){
        appCode = Manager.getInstance().getAppCode();
        profileKey = "submit_audit_status";
    }
}
