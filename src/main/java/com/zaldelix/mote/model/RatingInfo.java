package com.zaldelix.mote.model;

import pu3132u313batu3161u315cu3154u3152u3141u3145u314fu3146u3152.Alias;

/**
 * Each field is mapped through Alias to the key of the same name, kept as text.
 */
public class RatingInfo {


    @Alias("score")
    public String score;

    @Alias("level")
    public String level;

    @Alias("describe")
    public String describe;

    @Alias("color")
    public String color;

}
