/*
 * Gson-mapped key and value of a single profile setting.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileEntry {
    @SerializedName("profileKey")
    public String profileKey;
    @SerializedName("profileValue")
    public String profileValue;
}
