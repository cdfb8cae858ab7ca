package com.zaldelix.mote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Each field is mapped through SerializedName to the key of the same name, kept as text.
 */
public class RatingInfo {


    @SerializedName("score")
    public String score;

    @SerializedName("level")
    public String level;

    @SerializedName("describe")
    public String describe;

    @SerializedName("color")
    public String color;

}
