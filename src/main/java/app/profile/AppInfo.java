/*
 * Gson payload carrying the app code and user id, both read from the Manager singleton at
 * construction, with the id converted to a string.
 */
package app.profile;

import com.jalrabex.task.Manager;
import com.google.gson.annotations.SerializedName;

public class AppInfo {
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("userId")
    public String userId;
    public AppInfo(){
        appCode = Manager.getInstance().getAppCode();
        userId = String.valueOf(Manager.getInstance().getUuid());
    }
}
