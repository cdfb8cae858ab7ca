package app.profile;

import pu3132u313batu3161u315cu3154u3152u3141u3145u314fu3146u3152.Alias;

/**
 * No constructor sets the fields, so both stay null until assigned.
 */
public class ProfileEntry {
    @Alias("profileKey")
    public String profileKey;
    @Alias("profileValue")
    public String profileValue;
}
