package com.zaldelix.clean.model;

import java.util.List;

/**
 * The user-centre configuration read from the config assets.
 */
public class Config {
    public List<UserCenterItem> UserCenterItems;

    public static class UserCenterItem {
        public String title;
        public String leftIcon;
        public String action;
    }
}
