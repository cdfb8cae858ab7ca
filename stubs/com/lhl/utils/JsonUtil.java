// Stand-in for the com.lhl utils library: JSONObject.put without the checked exception.
package com.lhl.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
            // a NaN or infinite number is left out
        }
    }
}
